package android.support.v4.media;

/**
 * A holder whose roles its kind (a) names, as the app's other short-named holders do: 16 an
 * input method's committed content, b its ContentInfo wrapper; 23 the media session callback's
 * base; and, made with its owner (c) alone, the headset button's release callback.
 */
public class o_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public o_2(int kind) {
        this(kind, null);
    }

    public o_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
        this.c = null;
    }

    public o_2(Object owner) {
        this.a = 0;
        this.b = null;
        this.c = owner;
    }
}
