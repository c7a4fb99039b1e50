package androidx.databinding;

/**
 * The app's hold on the binding mapper that DataBindingUtil works with: a is the mapper of the
 * app's layouts, made once.
 */
public final class b_2 {
    /** The app's binding mapper. */
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private b_2() {
    }
}
