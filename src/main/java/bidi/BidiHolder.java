package bidi;

/** Holds the shared start state of text-direction scans. */
public final class BidiHolder {
    public static final BidiMarker marker = new BidiMarker();

    private BidiHolder() {
    }
}
