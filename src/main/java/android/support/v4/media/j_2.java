package android.support.v4.media;

/**
 * A holder of up to two values whose roles its kind (a) names, as the app's other short-named
 * holders do: kind 0 the headset button's press timer, c its state machine; the card views'
 * holder, b the card's drawable and c the card view; the image decoders' inputs, b the image
 * header parsers and c the array cache that lends them buffers.
 */
public final class j_2 {
    public final int a;
    public Object b;
    public final Object c;

    public j_2(Object c, int kind) {
        this.a = kind;
        this.c = c;
    }
}
