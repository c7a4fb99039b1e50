/*
 * Builds a per-fragment injector for an AboutFragment, choosing among thirty switch branches by an
 * integer fixed at construction. Each two-argument constructor pairs one component type with a
 * fixed index and stores that component as provider. a(...) defers to buildAboutFragment, whose
 * switch on caseIndex picks the class to create. For indices 0, 11 and 21 it also casts provider
 * back to the type that constructor received. The other indices are reached only through the
 * public three-argument constructor or a later write to the public caseIndex field.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.AboutFragment;
import kb.a_2;
import kb.b_2;

public final class AboutFragmentProvider implements a_2 {

    /**
     * Selects the branch in both switches: 0 to 28 each have a case, and any other value,
     * including negatives, falls to the default. It is public and not final, so changing it later
     * changes what later calls build. Setting it to 0, 11 or 21 when provider is not of the
     * matching type makes the cast in buildAboutFragment throw ClassCastException.
     */
    public int caseIndex;
    /**
     * Passed unchanged to the constructor of every injector built here.
     */
    public final AppComponent2 component;
    /**
     * The component given to the constructor. Cases 0, 11 and 21 cast it back to its concrete
     * type; every other case passes it to d_2.s before building.
     */
    public final b_2 provider;

    /**
     * Index 0: buildAboutFragment casts provider back to PttActivityInjector and builds
     * AboutFragmentInjector9 from it.
     */
    public AboutFragmentProvider(AppComponent2 appComponent, PttActivityInjector pttInjector) {
        this(appComponent, pttInjector, 0);
    }
    /**
     * Index 21 matches the AppSubcomponent cast in case 21, which builds AboutFragmentInjector7
     * from it.
     */
    public AboutFragmentProvider(AppComponent2 appComponent, AppSubcomponent appSub) {
        this(appComponent, appSub, 21);
    }
    /**
     * Index 11 matches the ActivityInjectorComponent cast in case 11, which builds
     * AboutFragmentInjector14 from it.
     */
    public AboutFragmentProvider(AppComponent2 appComponent, ActivityInjectorComponent activityComp) {
        this(appComponent, activityComp, 11);
    }

    /**
     * Casts the argument to AboutFragment, so another type fails with ClassCastException, while
     * null passes the cast and fails in buildAboutFragment. Every branch makes the same call, so
     * the result depends only on the switch inside buildAboutFragment.
     */
    @Override
    public final b_2 a(Object fragment) {
        switch (caseIndex) {
            case 0:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector9
            case 1:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector10
            case 2:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjectorA2
            case 3:  return buildAboutFragment((AboutFragment) fragment);  // AboutBinder2
            case 4:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector11
            case 5:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentStubA
            case 6:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentStubInjector
            case 7:  return buildAboutFragment((AboutFragment) fragment);  // AboutBinderOne
            case 8:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector12
            case 9:  return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentMembersInjector2
            case 10: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector13
            case 11: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector14
            case 12: return buildAboutFragment((AboutFragment) fragment);  // AboutInjector
            case 13: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjectorA
            case 14: return buildAboutFragment((AboutFragment) fragment);  // AboutInjector2
            case 15: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector2
            case 16: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentBinder
            case 17: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector3
            case 18: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector4
            case 19: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector5
            case 20: return buildAboutFragment((AboutFragment) fragment);  // AboutBinder
            case 21: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector7
            case 22: return buildAboutFragment((AboutFragment) fragment);  // AboutInjector4
            case 23: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentHandler
            case 24: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector6
            case 25: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector8
            case 26: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentMembersInjector
            case 27: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjector22
            case 28: return buildAboutFragment((AboutFragment) fragment);  // AboutFragmentInjectorB2
            default: return buildAboutFragment((AboutFragment) fragment);  // AboutBinderAlt
        }
    }

    /**
     * Maps caseIndex to a concrete injector. Example: new AboutFragmentProvider(c, sub) with an
     * AppSubcomponent sets index 21 and provider = sub. a(f) then reaches case 21 here, casts
     * provider to AppSubcomponent and returns new AboutFragmentInjector7(c, sub).
     */
    public final ContextualBinding13 buildAboutFragment(AboutFragment fragment) {
        switch (caseIndex) {
            case 0:
                // Dereferences fragment, so a null fragment throws NullPointerException before
                // anything is built; every case opens with this call.
                fragment.getClass();
                // Succeeds only when provider really is a PttActivityInjector, which the index-0
                // constructor ensures; if index 0 is set any other way, this cast can throw
                // ClassCastException.
                PttActivityInjector pi = (PttActivityInjector) provider;
                return new AboutFragmentInjector9(component, pi);
            case 1:
                fragment.getClass();
                // Runs before construction; the injector built here takes only component, so this
                // call is the only place provider is used on this path.
                d_2.s(provider);
                return new AboutFragmentInjector10(component);
            case 2:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjectorA2(component);
            case 3:
                fragment.getClass();
                d_2.s(provider);
                return new AboutBinder2(component);
            case 4:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector11(component);
            case 5:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentStubA(component);
            case 6:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentStubInjector(component);
            case 7:
                fragment.getClass();
                d_2.s(provider);
                return new AboutBinderOne(component);
            case 8:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector12(component);
            case 9:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentMembersInjector2(component);
            case 10:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector13(component);
            case 11:
                fragment.getClass();
                // Depends on the index-11 constructor having stored an ActivityInjectorComponent
                // as provider.
                ActivityInjectorComponent aic = (ActivityInjectorComponent) provider;
                return new AboutFragmentInjector14(component, aic);
            case 12:
                fragment.getClass();
                d_2.s(provider);
                return new AboutInjector(component);
            case 13:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjectorA(component);
            case 14:
                fragment.getClass();
                d_2.s(provider);
                return new AboutInjector2(component);
            case 15:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector2(component);
            case 16:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentBinder(component);
            case 17:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector3(component);
            case 18:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector4(component);
            case 19:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector(component);
            case 20:
                fragment.getClass();
                d_2.s(provider);
                return new AboutBinder(component);
            case 21:
                fragment.getClass();
                // Depends on the index-21 constructor having stored an AppSubcomponent as
                // provider.
                AppSubcomponent appSub = (AppSubcomponent) provider;
                return new AboutFragmentInjector7(component, appSub);
            case 22:
                fragment.getClass();
                d_2.s(provider);
                return new AboutInjector4(component);
            case 23:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentHandler(component);
            case 24:
                fragment.getClass();
                d_2.s(provider);
                return new AboutBinderTwo(component);
            case 25:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector8(component);
            case 26:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentMembersInjector(component);
            case 27:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjector22(component);
            case 28:
                fragment.getClass();
                d_2.s(provider);
                return new AboutFragmentInjectorB2(component);
            // Reached for any index outside 0 to 28, for example -1 or 29.
            default:
                fragment.getClass();
                d_2.s(provider);
                return new AboutBinderAlt(component);
        }
    }

    /**
     * All other constructors delegate here. It accepts any index with any provider without
     * checking that they agree, so only the two-argument constructors keep the pairings for
     * indices 0, 11 and 21.
     */
    public AboutFragmentProvider(AppComponent2 appComponent, b_2 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = appComponent;
        this.provider = provider;
    }
}
