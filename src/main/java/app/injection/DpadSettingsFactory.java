/*
 * Creates the injector component for a DpadSettingsFragment, choosing among twenty injector
 * classes by the type value fixed at construction. a(Object) casts the instance and hands it to
 * createFragmentComponent, whose switch builds the injector. Only types 1 and 12 use argument as a
 * component: they cast it back to AppSubcomponent or ActivityInjectorComponent and pass it on,
 * matching the two short constructors. Every other type passes argument to
 * com.bumptech.glide.d_2.s and builds its injector from app alone.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFactory implements kb.a_2 {
    /**
     * Root component handed to every injector this factory builds.
     */
    public final AppComponent2 app;
    /**
     * Parent component; cases 1 and 12 cast it to AppSubcomponent or ActivityInjectorComponent, so
     * its runtime class must match the type chosen.
     */
    public final kb.b_2 argument;
    // Chooses which injector createFragmentComponent builds.
    public int type;

    /**
     * Sets type 1, the branch that casts argument back to AppSubcomponent and returns
     * DpadSettingsInjector(app, arg).
     */
    public DpadSettingsFactory(AppComponent2 app, AppSubcomponent argument) {
        this(app, argument, 1);
    }

    /**
     * Sets type 12, whose branch builds DpadSettingsFragmentInjector13(app, arg) with argument
     * cast to ActivityInjectorComponent.
     */
    public DpadSettingsFactory(AppComponent2 app, ActivityInjectorComponent argument) {
        this(app, argument, 12);
    }

    /**
     * The caller must pair type with an argument the chosen case can cast; type 12 with an
     * argument of another class fails with ClassCastException once a() runs. Types 0 to 18 pick a
     * case, and any other value, negative included, falls to default.
     */
    public DpadSettingsFactory(AppComponent2 app, kb.b_2 argument, int type) {
        this.type = type;
        this.app = app;
        this.argument = argument;
    }

    @Override
    public kb.b_2 a(Object instance) {
        return createFragmentComponent((DpadSettingsFragment) instance);
    }

    /**
     * Each branch calls instance.getClass() so that a null fragment raises NullPointerException;
     * the fragment itself is never passed to the injector, so only type and argument steer the
     * result.
     */
    public final FeatureComponentSixteen createFragmentComponent(DpadSettingsFragment fragment) {
        switch (type) {
                case 0:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        // Every branch that does not use argument as a component passes it here;
                        // the injector it builds depends only on app.
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector2(app);
                    }

                case 1:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        // Type 1 only: this downcast holds when the factory came from the
                        // AppSubcomponent constructor.
                        AppSubcomponent arg = (AppSubcomponent) argument;
                        return new DpadSettingsInjector(app, arg);
                    }

                case 2:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector3(app);
                    }

                case 3:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector4(app);
                    }

                case 4:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector5(app);
                    }

                case 5:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector6(app);
                    }

                case 6:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector7(app);
                    }

                case 7:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector8(app);
                    }

                case 8:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector9(app);
                    }

                case 9:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector10(app);
                    }

                case 10:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector11(app);
                    }

                case 11:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector12(app);
                    }

                case 12:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        // Type 12 only: matches the ActivityInjectorComponent constructor.
                        ActivityInjectorComponent arg = (ActivityInjectorComponent) argument;
                        return new DpadSettingsFragmentInjector13(app, arg);
                    }

                case 13:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector14(app);
                    }

                case 14:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentMembersInjector(app);
                    }

                case 15:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector15(app);
                    }

                case 16:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector16(app);
                    }

                case 17:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector17(app);
                    }

                case 18:
                    {
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsInjector2(app);
                    }

                default:
                    {
                        // Reached for type values above 18 or below 0; it builds
                        // DpadSettingsFragmentInjector from app.
                        DpadSettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new DpadSettingsFragmentInjector(app);
                    }
                }
    }

}
