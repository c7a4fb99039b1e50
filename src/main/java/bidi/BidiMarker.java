package bidi;

/** The state that a text-direction scan starts from. */
public final class BidiMarker {
}
