/*
 * Builds an ImagePickerFragmentInjector for an ImagePickerFragment target and picks which of its
 * constructors to call by INDEX. The a method casts the target and passes it to injectorFor. For
 * indexes 0 to 8, the delegate goes to com.bumptech.glide.d_2.s and an AppComponent2-based
 * overload is used. Any other index uses the overload that takes the delegate as an AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding21;
import app.util.Logger2;
import com.milalia.eptt.android.fragment.ImagePickerFragment;

public final class ImagePickerInjectorFactory implements kb.a_2 {

    public final kb.b_2 delegate;
    public final AppComponent2 component;


    /**
     * This constructor fixes INDEX at 9, which sends every call through the default branch, so it
     * always yields the AppComponent overload.
     */
    public ImagePickerInjectorFactory(AppComponent2 component, AppComponent delegate) {
        this(component, delegate, 9);
    }

    public ImagePickerInjectorFactory(AppComponent2 component, kb.b_2 delegate, int i) {
        INDEX = i;
        this.component = component;
        this.delegate = delegate;
    }


    @Override
    public final kb.b_2 a(Object target) {
        return injectorFor((ImagePickerFragment) target);
    }

    public int INDEX;

    // The index selects which constructor of the injector is used.
    public final ContextualBinding21 injectorFor(ImagePickerFragment instance) {
        // The typed null casts in cases 2 to 8 pick an overload at compile time. For example,
        // index 3 passes (Logger2) null, so the overload that declares a Logger2 parameter is
        // called with null.
        switch (INDEX) {
            case 0:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component);
            case 1:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,0);
            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(Object) null);
            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(Logger2) null);
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(InjectorBaseD) null);
            case 5:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(FragmentBaseThree) null);
            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(AbstractBinderD) null);
            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(AbstractBinding2) null);
            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ImagePickerFragmentInjector(component,(BaseInjectorB) null);
            default:
                instance.getClass();
                // This cast fails with ClassCastException when the three-argument constructor was
                // given a kb.b_2 that is not an AppComponent and INDEX is outside 0 to 8.
                AppComponent c = (AppComponent) delegate;
                return new ImagePickerFragmentInjector(component, c);
        }
    }

}
