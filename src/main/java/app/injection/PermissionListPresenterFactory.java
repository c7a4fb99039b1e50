/*
 * Builds the member injector for a DpadPermissionListFragment by picking one of twenty injector
 * classes with the integer type. The two-argument constructors fix type at 1 or 12, depending on
 * the kind of argument given; the three-argument one accepts any b_2 with any type. buildPresenter
 * is the a_2 entry point: it casts the fragment and passes it to createInjector. createInjector's
 * switch null-checks the fragment, passes argument to d_2.s in most cases, and returns a new
 * injector built from the shared component.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import app.component.FeatureComponentTwelve;
import kb.b_2;
import kb.a_2;

/**
 * Every call builds a new injector; the factory keeps only component, argument and type between
 * calls.
 */
public final class PermissionListPresenterFactory implements a_2 {
    /**
     * Public and not final, so it can change after construction; cases 1 and 12 cast argument, so
     * the value chosen must still match the argument's runtime type.
     */
    public int type;
    public final AppComponent2 component;
    /**
     * Held as b_2 so one field serves both constructor kinds; only cases 1 and 12 pass it to the
     * injector they build.
     */
    public final b_2 argument;

    /**
     * Example: an AppSubcomponent argument sets type 1, so createInjector returns
     * DpadPermissionListInjector2 built from component and that argument.
     */
    public PermissionListPresenterFactory(AppComponent2 component, AppSubcomponent argument) {
        this(component, argument, 1);
    }

    /**
     * An ActivityInjectorComponent argument sets type 12, which builds DpadPermissionListInjector3
     * with the argument cast back to that type.
     */
    public PermissionListPresenterFactory(AppComponent2 component, ActivityInjectorComponent argument) {
        this(component, argument, 12);
    }

    public PermissionListPresenterFactory(AppComponent2 component, b_2 argument, int type) {
        this.type = type;
        this.component = component;
        this.argument = argument;
    }

    /**
     * A non-null object that is not a DpadPermissionListFragment fails this cast with
     * ClassCastException before any injector is chosen.
     */
    @Override
    public b_2 buildPresenter(Object fragment) {
        return createInjector((DpadPermissionListFragment) fragment);
    }

    // fragment.getClass() rejects a null fragment before the injector is built.
    public FeatureComponentTwelve createInjector(DpadPermissionListFragment fragment) {
        // Only 0 through 18 have their own case. Any other value, including a negative one, takes
        // the default and builds DpadPermissionListFragmentInjector6.
        switch (type) {
            // Every branch except 1 and 12, default included, follows this pattern: argument goes
            // to d_2.s, and the new injector receives only component.
            case 0:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListInjector(component);
            // Needs argument to be an AppSubcomponent; any other b_2 throws ClassCastException
            // here, for example when type is set to 1 on a factory built with a different
            // argument.
            case 1:
                fragment.getClass();
                return new DpadPermissionListInjector2(component, (AppSubcomponent) argument);
            case 2:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListBinder(component);
            case 3:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector(component);
            case 4:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector2(component);
            case 5:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector3(component);
            case 6:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector5(component);
            case 7:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector7(component);
            case 8:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector8(component);
            case 9:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector9(component);
            case 10:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector10(component);
            case 11:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector11(component);
            // Like case 1, this skips d_2.s and casts argument, so it needs an
            // ActivityInjectorComponent.
            case 12:
                fragment.getClass();
                return new DpadPermissionListInjector3(component, (ActivityInjectorComponent) argument);
            case 13:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector12(component);
            case 14:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector13(component);
            case 15:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentMembersInjector(component);
            case 16:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListStubInjector(component);
            case 17:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new PermissionListSettingInjector(component);
            case 18:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector4(component);
            default:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadPermissionListFragmentInjector6(component);
        }
    }
}
