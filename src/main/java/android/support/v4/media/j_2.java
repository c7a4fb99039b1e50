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

    /**
     * The card holder's shadow padding: the card view (c) keeps these shadow bounds and pads its
     * content by them, through the card view's own delegate (CardView.setPadding itself does
     * nothing).
     */
    public void H(int left, int top, int right, int bottom) {
        try {
            java.lang.reflect.Field field = androidx.cardview.widget.CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            java.lang.reflect.Method method = Class.forName("androidx.cardview.widget.CardViewDelegate")
                    .getDeclaredMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(field.get(c), left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
