/*
 * Creates the injector component for a SettingsFragment. The only short constructor sets type 9,
 * which no case names, so such factories take the default branch: argument is cast back to
 * AppComponent and passed with app to SettingsFragmentFullInjector. Types 0 to 8 instead pass
 * argument to com.bumptech.glide.d_2.s and build an injector from app alone.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFactory implements kb.a_2 {
    /**
     * Given to every injector built.
     */
    public final AppComponent2 app;
    /**
     * Only the default branch uses it as a component, which requires it to be an AppComponent.
     */
    public final kb.b_2 argument;
    // Chooses which injector createFragmentComponent builds.
    public int type;

    /**
     * Example: new SettingsFactory(app, component) stores type 9; createFragmentComponent finds no
     * case 9 and returns SettingsFragmentFullInjector(app, component).
     */
    public SettingsFactory(AppComponent2 app, AppComponent argument) {
        this(app, argument, 9);
    }

    /**
     * Any type outside 0 to 8 reaches the AppComponent cast, so there a non-AppComponent argument
     * fails with ClassCastException.
     */
    public SettingsFactory(AppComponent2 app, kb.b_2 argument, int type) {
        this.type = type;
        this.app = app;
        this.argument = argument;
    }

    @Override
    public kb.b_2 a(Object instance) {
        return createFragmentComponent((SettingsFragment) instance);
    }

    public final ContextualBinding1 createFragmentComponent(SettingsFragment fragment) {
        switch (type) {
                case 0:
                    {
                        SettingsFragment instance = fragment;
                        // getClass() makes a null fragment throw NullPointerException; the
                        // fragment is not used otherwise.
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjector2(app);
                    }

                case 1:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsInjectorThree(app);
                    }

                case 2:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjectorTwo(app);
                    }

                case 3:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjectorLite(app);
                    }

                case 4:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjectorSecond(app);
                    }

                case 5:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjector9(app);
                    }

                case 6:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjectorAlt22(app);
                    }

                case 7:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentPrefsInjectorC(app);
                    }

                case 8:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new SettingsFragmentInjectorC2(app);
                    }

                // This is the branch the public constructor is built for, not only a fallback for
                // unexpected types.
                default:
                    {
                        SettingsFragment instance = fragment;
                        instance.getClass();
                        AppComponent arg = (AppComponent) argument;
                        return new SettingsFragmentFullInjector(app, arg);
                    }
                }
    }

}
