/*
 * Turns a DpadActivationFragment into one of twenty FeatureComponentTwo injector classes chosen by
 * bindingIndex. createBinding casts its argument and passes it to buildBinding, whose switch on
 * the same field null-checks the fragment and builds the injector. There is no separate dependency
 * field. Indexes 1 and 12 get their dependency by casting provider, and every other index builds
 * its injector from component alone. Only indexes 1 and 12 have typed constructors; the rest are
 * reached through the general constructor.
 */
package app.injection;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import app.component.FeatureComponentTwo;
import kb.b_2;
import kb.a_2;

public final class DpadActivationBindingFactory implements a_2 {
    /**
     * Passed to every injector built, and for all indexes except 1 and 12 it is the injector's
     * only constructor argument.
     */
    public final AppComponent2 component;
    /**
     * Doubles as the dependency for indexes 1 and 12, where buildBinding casts it to
     * AppSubcomponent or ActivityInjectorComponent; the remaining branches only hand it to d_2.s.
     */
    public final b_2 provider;
    /**
     * Read by both switches. It is not final, so reassigning it to 1 or 12 after construction
     * makes buildBinding cast whatever provider holds to that branch's type.
     */
    public int bindingIndex;

    /**
     * Every branch calls instance.getClass() first, so a null fragment throws
     * NullPointerException. The fragment is otherwise unused, and a new injector is returned on
     * each call.
     */
    public final FeatureComponentTwo buildBinding(DpadActivationFragment instance) {
        switch (bindingIndex) {
            case 0:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector2(component);
            case 1:
                instance.getClass();
                // Index 1 skips d_2.s and casts provider instead. The AppSubcomponent constructor
                // sets this index, so the cast matches. Reaching it through the general
                // constructor with a provider of another type throws ClassCastException.
                AppSubcomponent temp1 = (AppSubcomponent) provider;
                return new DpadActivationFragmentInjector4(component, temp1);
            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentStub(component);
            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector8(component);
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationInjector5(component);
            case 5:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector9(component);
            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector11(component);
            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector(component);
            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationInjector3(component);
            case 9:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector3(component);
            case 10:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector5(component);
            case 11:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector7(component);
            case 12:
                instance.getClass();
                // Index 12 mirrors index 1 with ActivityInjectorComponent, the type the second
                // typed constructor supplies.
                ActivityInjectorComponent temp12 = (ActivityInjectorComponent) provider;
                return new DpadActivationInjector4(component, temp12);
            case 13:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentStub2(component);
            case 14:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector10(component);
            case 15:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationInjector(component);
            case 16:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationInjector2(component);
            case 17:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentAltInjector(component);
            case 18:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new ActivationFragmentInjector7(component);
            // Taken for index 19 and for any other unlisted value, negatives included; for
            // example, new DpadActivationBindingFactory(component, p, 40) yields a
            // DpadActivationFragmentInjector6.
            default:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                return new DpadActivationFragmentInjector6(component);
        }
    }

    /**
     * All branches are identical. The cast rejects non-DpadActivationFragment objects with
     * ClassCastException, while null passes it and fails on getClass() in buildBinding.
     */
    @Override
    public final b_2 createBinding(Object instance) {
        switch (bindingIndex) {
            case 0:
                return buildBinding((DpadActivationFragment) instance);
            case 1:
                return buildBinding((DpadActivationFragment) instance);
            case 2:
                return buildBinding((DpadActivationFragment) instance);
            case 3:
                return buildBinding((DpadActivationFragment) instance);
            case 4:
                return buildBinding((DpadActivationFragment) instance);
            case 5:
                return buildBinding((DpadActivationFragment) instance);
            case 6:
                return buildBinding((DpadActivationFragment) instance);
            case 7:
                return buildBinding((DpadActivationFragment) instance);
            case 8:
                return buildBinding((DpadActivationFragment) instance);
            case 9:
                return buildBinding((DpadActivationFragment) instance);
            case 10:
                return buildBinding((DpadActivationFragment) instance);
            case 11:
                return buildBinding((DpadActivationFragment) instance);
            case 12:
                return buildBinding((DpadActivationFragment) instance);
            case 13:
                return buildBinding((DpadActivationFragment) instance);
            case 14:
                return buildBinding((DpadActivationFragment) instance);
            case 15:
                return buildBinding((DpadActivationFragment) instance);
            case 16:
                return buildBinding((DpadActivationFragment) instance);
            case 17:
                return buildBinding((DpadActivationFragment) instance);
            case 18:
                return buildBinding((DpadActivationFragment) instance);
            default:
                return buildBinding((DpadActivationFragment) instance);
        }
    }

    /**
     * Fixes index 1, so the AppSubcomponent becomes both provider and the argument of
     * DpadActivationFragmentInjector4.
     */
    public DpadActivationBindingFactory(AppComponent2 component, AppSubcomponent provider) {
        this(component, provider, 1);
    }

    /**
     * Stores its arguments without checks. Indexes other than 1 and 12 can only be set here, and
     * for them provider is never cast, only passed to d_2.s.
     */
    public DpadActivationBindingFactory(AppComponent2 component, b_2 provider, int bindingIndex) {
        this.bindingIndex = bindingIndex;
        this.component = component;
        this.provider = provider;
    }

    /**
     * Fixes index 12; buildBinding casts provider back to ActivityInjectorComponent and returns a
     * DpadActivationInjector4.
     */
    public DpadActivationBindingFactory(AppComponent2 component, ActivityInjectorComponent provider) {
        this(component, provider, 12);
    }
}
