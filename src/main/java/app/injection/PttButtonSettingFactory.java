/*
 * Creates the injector component for a PTTButtonSettingFragment; createFragmentComponent switches
 * on type to build one of thirty classes, each returned as ContextualBinding26. Three short
 * constructors map the parent component class to its branch: PttActivityInjector to 0,
 * ActivityInjectorComponent to 11 and AppSubcomponent to 21, and only those branches cast argument
 * and pass it on. All other branches pass argument to com.bumptech.glide.d_2.s and build from app
 * alone. Several class names differ only in the case of their Ptt or PTT prefix and are distinct
 * classes.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFactory implements kb.a_2 {
    /**
     * Passed to every injector the switch builds.
     */
    public final AppComponent2 app;
    /**
     * Held as the parent component; the casts in cases 0, 11 and 21 require its runtime class to
     * match that case.
     */
    public final kb.b_2 argument;
    // Chooses which injector createFragmentComponent builds.
    public int type;

    /**
     * Type 0 is the first case, so its branch casts argument back to PttActivityInjector and
     * returns PTTButtonSettingFragmentInjector2(app, arg).
     */
    public PttButtonSettingFactory(AppComponent2 app, PttActivityInjector argument) {
        this(app, argument, 0);
    }

    /**
     * Type 21: its branch casts argument to AppSubcomponent and builds
     * PttButtonSettingFragmentInjector(app, arg).
     */
    public PttButtonSettingFactory(AppComponent2 app, AppSubcomponent argument) {
        this(app, argument, 21);
    }

    /**
     * Type 11: its branch casts argument to ActivityInjectorComponent for
     * PttButtonSettingInjector3.
     */
    public PttButtonSettingFactory(AppComponent2 app, ActivityInjectorComponent argument) {
        this(app, argument, 11);
    }

    /**
     * Accepts any type; 0 to 28 select a case, and anything else, such as 29 or -1, reaches
     * default and PttButtonSettingFragmentInjector4. Pairing type 0, 11 or 21 with an argument of
     * a different class makes a() fail with ClassCastException.
     */
    public PttButtonSettingFactory(AppComponent2 app, kb.b_2 argument, int type) {
        this.type = type;
        this.app = app;
        this.argument = argument;
    }

    @Override
    public kb.b_2 a(Object instance) {
        return createFragmentComponent((PTTButtonSettingFragment) instance);
    }

    /**
     * Each branch checks the fragment for null through getClass() and never passes it to the
     * injector; only type and argument steer the result.
     */
    public final ContextualBinding26 createFragmentComponent(PTTButtonSettingFragment fragment) {
        switch (type) {
                case 0:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        // Case 0 only; the cast holds when the PttActivityInjector constructor
                        // made this factory.
                        PttActivityInjector arg = (PttActivityInjector) argument;
                        return new PTTButtonSettingFragmentInjector2(app, arg);
                    }

                case 1:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        // Branches without a cast hand argument to com.bumptech.glide.d_2.s and do
                        // not pass it to their injector.
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingInjectorOne(app);
                    }

                case 2:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjector3(app);
                    }

                case 3:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingInjectorOne2(app);
                    }

                case 4:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjector4(app);
                    }

                case 5:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingInjector2(app);
                    }

                case 6:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector5(app);
                    }

                case 7:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentStubA(app);
                    }

                case 8:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector6(app);
                    }

                case 9:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector7(app);
                    }

                case 10:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjectorA(app);
                    }

                case 11:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        // Case 11 only; pairs with the ActivityInjectorComponent constructor.
                        ActivityInjectorComponent arg = (ActivityInjectorComponent) argument;
                        return new PttButtonSettingInjector3(app, arg);
                    }

                case 12:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjectorAlt2(app);
                    }

                case 13:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        // Case 13 builds PTTButtonSettingFragmentInjector5, a different class from
                        // the PttButtonSettingFragmentInjector5 of case 6, since Java names are
                        // case-sensitive.
                        return new PTTButtonSettingFragmentInjector5(app);
                    }

                case 14:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentMembersInjector(app);
                    }

                case 15:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector9(app);
                    }

                case 16:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector10(app);
                    }

                case 17:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjector6(app);
                    }

                case 18:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingInjectorStub(app);
                    }

                case 19:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentSecondaryInjector(app);
                    }

                case 20:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingInjector(app);
                    }

                case 21:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        // Case 21 only; pairs with the AppSubcomponent constructor.
                        AppSubcomponent arg = (AppSubcomponent) argument;
                        return new PttButtonSettingFragmentInjector(app, arg);
                    }

                case 22:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        // Case 22 builds PttButtonSettingFragmentInjector2, not the
                        // PTTButtonSettingFragmentInjector2 of case 0.
                        return new PttButtonSettingFragmentInjector2(app);
                    }

                case 23:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector3(app);
                    }

                case 24:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjector(app);
                    }

                case 25:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        // PttButtonSettingBinder implements ContextualBinding26 directly, so it
                        // can be returned here like the injectors.
                        return new PttButtonSettingBinder(app);
                    }

                case 26:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentInjectorAlt(app);
                    }

                case 27:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingInjectorTwo(app);
                    }

                case 28:
                    {
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PTTButtonSettingFragmentPlaceholder(app);
                    }

                default:
                    {
                        // Taken for type values above 28 or below 0.
                        PTTButtonSettingFragment instance = fragment;
                        instance.getClass();
                        com.bumptech.glide.d_2.s(argument);
                        return new PttButtonSettingFragmentInjector4(app);
                    }
                }
    }

}
