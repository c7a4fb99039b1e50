/*
 * Picks and builds the injector for a SettingsFragment according to an integer id set at
 * construction, and can pass along a component-specific argument. The three-argument constructor
 * stores the id, the app component and the argument. The shorter constructors fix the id from the
 * argument's type: 0 for a PttActivityInjector, 11 for an ActivityInjectorComponent and 21 for an
 * AppSubcomponent. a() sends every id to createFor. There, ids 0 to 28 each map to one injector
 * class, and any other id maps to SettingsFragmentInjectorC. Each call builds a new injector
 * object.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentFactory implements kb.a_2 {
    // Selects which settings injector createFor builds.
    public int injectorId;
    /**
     * App component passed to whichever injector createFor builds; every case uses it.
     */
    public final AppComponent2 component;
    /**
     * Per-factory extra. Only cases 0, 11 and 21 cast it and give it to the injector they build;
     * every other case hands it to d_2.s.
     */
    public final kb.b_2 argument;

    public SettingsFragmentFactory(AppComponent2 appComponent2, PttActivityInjector pttActivityInjector) {
        // Fixes the id at 0. That case casts argument back to PttActivityInjector and builds
        // SettingsFragmentInjector11.
        this(appComponent2, pttActivityInjector, 0);
    }

    @Override
    public final kb.b_2 a(Object obj) {
        // Every branch, default included, makes the same call, so the choice of injector rests
        // entirely on createFor's switch. The ContextualBinding1 it returns is passed back as a
        // kb.b_2, and the cast throws ClassCastException if obj is not a SettingsFragment.
        switch (this.injectorId) {
            case 0:
                return createFor((SettingsFragment) obj);
            case 1:
                return createFor((SettingsFragment) obj);
            case 2:
                return createFor((SettingsFragment) obj);
            case 3:
                return createFor((SettingsFragment) obj);
            case 4:
                return createFor((SettingsFragment) obj);
            case 5:
                return createFor((SettingsFragment) obj);
            case 6:
                return createFor((SettingsFragment) obj);
            case 7:
                return createFor((SettingsFragment) obj);
            case 8:
                return createFor((SettingsFragment) obj);
            case 9:
                return createFor((SettingsFragment) obj);
            case 10:
                return createFor((SettingsFragment) obj);
            case 11:
                return createFor((SettingsFragment) obj);
            case 12:
                return createFor((SettingsFragment) obj);
            case 13:
                return createFor((SettingsFragment) obj);
            case 14:
                return createFor((SettingsFragment) obj);
            case 15:
                return createFor((SettingsFragment) obj);
            case 16:
                return createFor((SettingsFragment) obj);
            case 17:
                return createFor((SettingsFragment) obj);
            case 18:
                return createFor((SettingsFragment) obj);
            case 19:
                return createFor((SettingsFragment) obj);
            case 20:
                return createFor((SettingsFragment) obj);
            case 21:
                return createFor((SettingsFragment) obj);
            case 22:
                return createFor((SettingsFragment) obj);
            case 23:
                return createFor((SettingsFragment) obj);
            case 24:
                return createFor((SettingsFragment) obj);
            case 25:
                return createFor((SettingsFragment) obj);
            case 26:
                return createFor((SettingsFragment) obj);
            case 27:
                return createFor((SettingsFragment) obj);
            case 28:
                return createFor((SettingsFragment) obj);
            default:
                return createFor((SettingsFragment) obj);
        }
    }

    public final ContextualBinding1 createFor(SettingsFragment settingsFragment) {
        // Worked example: a factory built with an ActivityInjectorComponent has id 11. This switch
        // then casts argument back to that type and returns a new SettingsFragmentInjector10
        // holding both components.
        switch (this.injectorId) {
            case 0:
                // Calling getClass() on a null fragment throws NullPointerException, so a null
                // target is rejected before any injector is built; every case opens with this same
                // guard.
                settingsFragment.getClass();
                // Valid only if the factory was built through the PttActivityInjector constructor
                // or given a matching argument with id 0; any other argument type throws
                // ClassCastException here.
                PttActivityInjector pttActivityInjector = (PttActivityInjector) this.argument;
                return new SettingsFragmentInjector11(this.component, pttActivityInjector);
            case 1:
                settingsFragment.getClass();
                // Ids with no typed argument pass argument to d_2.s and build their injector from
                // the app component alone.
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector2(this.component);
            case 2:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector(this.component);
            case 3:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorA(this.component);
            case 4:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsInjector(this.component);
            case 5:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsInjector2(this.component);
            case 6:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsInjectorOne(this.component);
            case 7:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector3(this.component);
            case 8:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector4(this.component);
            case 9:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector6(this.component);
            case 10:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector7(this.component);
            case 11:
                settingsFragment.getClass();
                ActivityInjectorComponent activityInjectorComponent = (ActivityInjectorComponent) this.argument;
                return new SettingsFragmentInjector10(this.component, activityInjectorComponent);
            case 12:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentPrefsInjector(this.component);
            case 13:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector12(this.component);
            case 14:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector9(this.component);
            case 15:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentAltInjector(this.component);
            case 16:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorB(this.component);
            case 17:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsBinder(this.component);
            case 18:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsInjectorTwo(this.component);
            case 19:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsInjectorTwo2(this.component);
            case 20:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentStubInjector2(this.component);
            case 21:
                settingsFragment.getClass();
                // Id 21 comes from the AppSubcomponent constructor; the cast recovers that type
                // for SettingsFragmentInjector5.
                AppSubcomponent appSubcomponent = (AppSubcomponent) this.argument;
                return new SettingsFragmentInjector5(this.component, appSubcomponent);
            case 22:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorAlt(this.component);
            case 23:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjector8(this.component);
            case 24:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorAlt2(this.component);
            case 25:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentPrefsInjectorB(this.component);
            case 26:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorB2(this.component);
            case 27:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorAlt22(this.component);
            case 28:
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentStubInjector(this.component);
            default:
                // Reached for any id above 28 and for any negative id. For example, an id of 42
                // falls through to here and builds a SettingsFragmentInjectorC.
                settingsFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new SettingsFragmentInjectorC(this.component);
        }
    }

    public SettingsFragmentFactory(AppComponent2 appComponent2, AppSubcomponent appSubcomponent) {
        this(appComponent2, appSubcomponent, 21);
    }

    public SettingsFragmentFactory(AppComponent2 appComponent2, ActivityInjectorComponent activityInjectorComponent) {
        this(appComponent2, activityInjectorComponent, 11);
    }

    /**
     * General constructor that the narrower constructors delegate to. It does not check injectorId
     * against the argument's type, so a mismatch shows up only later, when createFor casts.
     */
    public SettingsFragmentFactory(AppComponent2 appComponent2, kb.b_2 argument, int injectorId) {
        this.injectorId = injectorId;
        this.component = appComponent2;
        this.argument = argument;
    }
}
