/*
 * Fills an ImagePickerFragment's injected fields for several parent components: each constructor
 * stores the AppComponent2, an optional parent and a variant code, and inject casts the target and
 * passes it through injectFragment to injectFields. Codes 0, 11 and 21 take the dispatching
 * injector from the stored parent and three more fields from component providers; every other code
 * reaches the default branch. Only the three parent-typed constructors store a non-null parent.
 */
package app.injection;

import app.di.factory.ContextualBinding21;
import kb.b_2;
import app.logging.Logger2;
import com.milalia.eptt.android.fragment.ImagePickerFragment;

public final class ImagePickerInjector implements ContextualBinding21 {
    // Selects the parent component this injector was created for; only 0, 11 and 21 can inject
    public int variant;
    public final AppComponent2 component;
    /**
     * Must match the variant's expected type, since cases 0, 11 and 21 cast it unchecked and a
     * mismatch throws ClassCastException.
     */
    public final b_2 arg;

    /**
     * Stores variant 1, which injectFields has no case for, so injection takes the default branch.
     */
    public ImagePickerInjector(AppComponent2 component) {
        this(component, null, 1);
    }

    @Override
    public void inject(Object target) {
        // The cast fails with ClassCastException for anything but an ImagePickerFragment, before
        // any field is touched.
        this.injectFragment((ImagePickerFragment) target);
    }

    public final void injectFragment(ImagePickerFragment target) {
        this.injectFields(target);
    }

    public final void injectFields(ImagePickerFragment target) {
        // variant is public and not final, so the branch is chosen anew at every call.
        switch (this.variant) {
            // Cases 0, 11 and 21 differ only in the parent's type and the method that builds the
            // map; the other three fields are set identically.
            case 0:
                target.dispatchingAndroidInjector = ((PttActivityInjector) this.arg).createInjectorMap();
                target.uiTunables = this.component.networkClientG0.get();
                target.dialogFactory = this.component.pttRouterK1.get();
                target.permissionQueueUseCase = this.component.pttQueueN1.get();
                return;
            case 11:
                // Same contract as case 0, with arg a ActivityInjectorComponent.
                target.dispatchingAndroidInjector = ((ActivityInjectorComponent) this.arg).createInjectorMap();
                target.uiTunables = this.component.networkClientG0.get();
                target.dialogFactory = this.component.pttRouterK1.get();
                target.permissionQueueUseCase = this.component.pttQueueN1.get();
                return;
            case 21:
                target.dispatchingAndroidInjector = ((AppSubcomponent) this.arg).buildFragmentInjectorMap();
                target.uiTunables = this.component.networkClientG0.get();
                target.dialogFactory = this.component.pttRouterK1.get();
                target.permissionQueueUseCase = this.component.pttQueueN1.get();
                return;
            // Reached by every code but 0, 11 and 21, for example 1 from the one-argument
            // constructor or 20 from the ImagePickerVariant20 one.
            default:
                com.bumptech.glide.d_2.s(this.arg);
                throw null;
        }
    }

    /**
     * The int value is ignored; the parameter type alone selects this overload, giving variant 2
     * and a null parent, and the marker-typed constructors below work the same way.
     */
    public ImagePickerInjector(AppComponent2 component, int marker) {
        this(component, null, 2);
    }

    public ImagePickerInjector(AppComponent2 component, Logger2 marker) {
        this(component, null, 4);
    }

    public ImagePickerInjector(AppComponent2 component, PttActivityInjector arg) {
        this(component, arg, 0);
    }

    public ImagePickerInjector(AppComponent2 component, AppSubcomponent arg) {
        this(component, arg, 21);
    }

    public ImagePickerInjector(AppComponent2 component, ActivityInjectorComponent arg) {
        this(component, arg, 11);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant20 marker) {
        this(component, null, 20);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant14 marker) {
        this(component, null, 14);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant24 marker) {
        this(component, null, 24);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant6 marker) {
        this(component, null, 6);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant12 marker) {
        this(component, null, 12);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant7 marker) {
        this(component, null, 7);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant23 marker) {
        this(component, null, 23);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant9 marker) {
        this(component, null, 9);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant22 marker) {
        this(component, null, 22);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant13 marker) {
        this(component, null, 13);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant28 marker) {
        this(component, null, 28);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant8 marker) {
        this(component, null, 8);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant29 marker) {
        this(component, null, 29);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant27 marker) {
        this(component, null, 27);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant18 marker) {
        this(component, null, 18);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant26 marker) {
        this(component, null, 26);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant10 marker) {
        this(component, null, 10);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant17 marker) {
        this(component, null, 17);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant5 marker) {
        this(component, null, 5);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant25 marker) {
        this(component, null, 25);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant16 marker) {
        this(component, null, 16);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant19 marker) {
        this(component, null, 19);
    }

    public ImagePickerInjector(AppComponent2 component, ImagePickerVariant15 marker) {
        this(component, null, 15);
    }

    /**
     * Overload resolution prefers the more specific parameter types, so an ImagePickerVariant20
     * argument yields 20 rather than 3; only argument types no other overload accepts land here.
     */
    public ImagePickerInjector(AppComponent2 component, Object marker) {
        this(component, null, 3);
    }

    /**
     * All other constructors delegate here; nothing is validated, so codes without a case and any
     * parent are stored as given.
     */
    public ImagePickerInjector(AppComponent2 component, b_2 arg, int variant) {
        this.variant = variant;
        this.component = component;
        this.arg = arg;
    }
}
