/*
 * Creates the injector component for a DpadImagePickerFragment; every branch of
 * createFragmentComponent builds a DpadImagePickerMembersInjector, and type only decides which
 * constructor overload is called. Types 1 and 12, set by the two short constructors, cast argument
 * back to AppSubcomponent or ActivityInjectorComponent and pass it along. Type 0 uses the overload
 * taking app alone, and type 2 passes the int 0. Every branch except 1 and 12 also passes argument
 * to com.bumptech.glide.d_2.s before building.
 */
package app.injection;

import app.component.FeatureComponentEight;
import app.logging.Logger2;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;

public final class ImagePickerFactory implements kb.a_2 {
    /**
     * Passed as the first constructor argument in every branch.
     */
    public final AppComponent2 app;
    /**
     * Only cases 1 and 12 use it beyond com.bumptech.glide.d_2.s; their casts require it to be an
     * AppSubcomponent or an ActivityInjectorComponent respectively.
     */
    public final kb.b_2 argument;
    // Chooses which injector createFragmentComponent builds.
    public int type;

    /**
     * Type 1: while type stays 1, the later cast of argument to AppSubcomponent succeeds for
     * factories made here.
     */
    public ImagePickerFactory(AppComponent2 app, AppSubcomponent argument) {
        this(app, argument, 1);
    }

    /**
     * Type 12: pairs with the cast to ActivityInjectorComponent in that case.
     */
    public ImagePickerFactory(AppComponent2 app, ActivityInjectorComponent argument) {
        this(app, argument, 12);
    }

    /**
     * Lets a caller choose any type directly; values outside 0 to 18 reach default, and type 1 or
     * 12 with an argument of another class throws ClassCastException when a() runs.
     */
    public ImagePickerFactory(AppComponent2 app, kb.b_2 argument, int type) {
        this.type = type;
        this.app = app;
        this.argument = argument;
    }

    @Override
    public kb.b_2 a(Object instance) {
        return createFragmentComponent((DpadImagePickerFragment) instance);
    }

    // The typed null arguments pick the matching constructor overload.
    public final FeatureComponentEight createFragmentComponent(DpadImagePickerFragment fragment) {
        switch (type) {
                case 0:
                    {
                        DpadImagePickerFragment instance = fragment;
                        // getClass() is called for its null check: a null fragment throws
                        // NullPointerException here, and the fragment is not used otherwise.
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app);
                    }

                case 1:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        AppSubcomponent arg = (AppSubcomponent) argument;
                        return new DpadImagePickerMembersInjector(app, arg);
                    }

                case 2:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        // Type 2 is the only branch that passes a number, so it reaches an
                        // overload accepting the int 0.
                        return new DpadImagePickerMembersInjector(app, 0);
                    }

                case 3:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (Object) null);
                    }

                case 4:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (Logger2) null);
                    }

                case 5:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (BaseInjectorSecond) null);
                    }

                case 6:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (InjectionBinding) null);
                    }

                case 7:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (InjectorBaseA) null);
                    }

                case 8:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (AbstractHelper) null);
                    }

                case 9:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (InjectorBase8) null);
                    }

                case 10:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (BaseFactory) null);
                    }

                case 11:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (ComponentBase) null);
                    }

                case 12:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        // Type 12 passes the ActivityInjectorComponent itself rather than null,
                        // unlike the neighbouring branches.
                        ActivityInjectorComponent arg = (ActivityInjectorComponent) argument;
                        return new DpadImagePickerMembersInjector(app, arg);
                    }

                case 13:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (ViewBindingsBase) null);
                    }

                case 14:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (InjectorBase6) null);
                    }

                case 15:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (InjectorBase9) null);
                    }

                case 16:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (BaseInjector) null);
                    }

                case 17:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (MembersInjectorBase) null);
                    }

                case 18:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (FragmentInjectorBaseTwo) null);
                    }

                // Covers type values above 18 or below 0, passing null as AbstractBinderE.
                default:
                    {
                        DpadImagePickerFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadImagePickerMembersInjector(app, (AbstractBinderE) null);
                    }
                }
    }

}
