package android.support.v4.media;

/**
 * The owner of a dialog, as TaggedDispatcher kind 0 pairs it with the AlertDialog it shows; c is
 * what the owner shows it for.
 */
public final class g_2 {
    public final Object c;

    public g_2(Object c) {
        this.c = c;
    }
}
