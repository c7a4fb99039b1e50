/*
 * Builds the members injector for a PermissionFragment, chosen by a switchId set when the selector
 * is created. Its two-argument constructor fixes the id at 9, which matches no numbered case and
 * so takes the default branch. a casts its argument and delegates to createInjector for every id.
 * createInjector keeps the parent component only in the default branch, casting it to
 * AppComponent; ids 0 to 8 pass it to com.bumptech.glide.d_2.s and build an injector from the app
 * component alone.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

// Creates the PermissionFragment injector selected by switchId.
public final class PermissionFragmentFactorySelector implements kb.a_2 {
    /**
     * Public and not final; any value outside 0 to 8 selects the default branch in both switches.
     */
    public int switchId;
    public final AppComponent2 component;
    /**
     * Typed as kb.b_2; only the default branch casts it back, to AppComponent.
     */
    public final kb.b_2 activityComponent;

    /**
     * Example: passing an AppComponent gives id 9, so createInjector returns new
     * PermissionFragmentInjector4(component, appComponent).
     */
    public PermissionFragmentFactorySelector(AppComponent2 component, AppComponent appComponent) {
        this(component, appComponent, 9);
    }

    /**
     * All ten branches cast to PermissionFragment and call createInjector alike, so a wrong
     * argument type throws ClassCastException before any injector is built.
     */
    @Override
    public final kb.b_2 a(Object o) {
        switch (switchId) {
            case 0:
                return createInjector((PermissionFragment) o);
            case 1:
                return createInjector((PermissionFragment) o);
            case 2:
                return createInjector((PermissionFragment) o);
            case 3:
                return createInjector((PermissionFragment) o);
            case 4:
                return createInjector((PermissionFragment) o);
            case 5:
                return createInjector((PermissionFragment) o);
            case 6:
                return createInjector((PermissionFragment) o);
            case 7:
                return createInjector((PermissionFragment) o);
            case 8:
                return createInjector((PermissionFragment) o);
            default:
                return createInjector((PermissionFragment) o);
        }
    }

    public final ContextualBinding27 createInjector(PermissionFragment fragment) {
        int id = this.switchId;
        AppComponent2 appComponent = component;
        kb.b_2 parent = this.activityComponent;
        switch (id) {
            case 0:
                {
                    // Throws NullPointerException on a null fragment, the same guard every branch
                    // applies before constructing an injector.
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentInjector(appComponent);
                }
            case 1:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentInjectorB(appComponent);
                }
            case 2:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentInjectorC(appComponent);
                }
            case 3:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentInjectorC2(appComponent);
                }
            case 4:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentInjectorSecond(appComponent);
                }
            case 5:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentMembersInjector(appComponent);
                }
            case 6:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionFragmentObserver(appComponent);
                }
            case 7:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionInjectorThree(appComponent);
                }
            case 8:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new PermissionInjectorThree2(appComponent);
                }
            default:
                {
                    fragment.getClass();
                    // Succeeds only if the parent is an AppComponent; the two-argument constructor
                    // ensures that, but the three-argument one can pair another kb.b_2 with an
                    // out-of-range id and fail here with ClassCastException.
                    AppComponent parentComponent = (AppComponent) parent;
                    return new PermissionFragmentInjector4(appComponent, parentComponent);
                }
        }
    }

    /**
     * Declared after the methods, yet it is the constructor the two-argument one delegates to; it
     * stores the values without checking the id against the parent.
     */
    public PermissionFragmentFactorySelector(AppComponent2 component, kb.b_2 activityComponent, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.activityComponent = activityComponent;
    }
}
