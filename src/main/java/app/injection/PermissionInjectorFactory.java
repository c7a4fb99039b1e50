/*
 * Chooses and constructs a PermissionFragment injector from an integer id fixed at construction.
 * Three convenience constructors store a component argument together with id 11, 21 or 0.
 * selectInjector casts its argument to PermissionFragment and hands it to createInjector, whose
 * switch builds the injector class that matches the id. Only ids 0, 11 and 21 cast the stored
 * argument back to a component type and pass it on; every other id hands the argument to d_2.s and
 * builds an injector from the app component alone.
 */
package app.injection;

import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.PermissionFragment;
import app.di.factory.ContextualBinding27;
import kb.b_2;
import kb.a_2;

/** Creates injectors for {@link PermissionFragment}. */
public final class PermissionInjectorFactory implements a_2 {
    /** Selects which injector {@link #createInjector} builds. */
    public int id;
    /**
     * App graph passed into whichever injector createInjector constructs.
     */
    public final AppComponent2 component;
    /**
     * Its concrete type must match the id: PttActivityInjector for 0, ActivityInjectorComponent
     * for 11 and AppSubcomponent for 21; a mismatch throws ClassCastException inside
     * createInjector.
     */
    public final b_2 argument;

    public PermissionInjectorFactory(
        AppComponent2 appComponent,
        ActivityInjectorComponent activityComponent) {
        // Id 11 leads to case 11, which casts the argument back to ActivityInjectorComponent and
        // builds PermissionInjectorOne.
        this(appComponent, activityComponent, 11);
    }

    public PermissionInjectorFactory(AppComponent2 appComponent, AppSubcomponent subcomponent) {
        // Id 21 leads to case 21, which builds PermissionViewModelInjector with this subcomponent.
        this(appComponent, subcomponent, 21);
    }

    public PermissionInjectorFactory(AppComponent2 appComponent, PttActivityInjector activityInjector) {
        // Id 0 leads to case 0, which builds PermissionFragmentInjector2 with this activity
        // injector.
        this(appComponent, activityInjector, 0);
    }

    /**
     * General form. For ids other than 0, 11 and 21 the argument only reaches d_2.s, and ids
     * outside 0 to 28 fall through to the default branch.
     */
    public PermissionInjectorFactory(AppComponent2 appComponent, b_2 injector, int injectorId) {
        id = injectorId;
        component = appComponent;
        argument = injector;
    }

    @Override
    public final b_2 selectInjector(Object object) {
        // This switch has only a default branch, so every id takes the same path here; the id only
        // matters inside createInjector.
        switch (id) {
            default: {
                // Objects that are not PermissionFragment are rejected here with
                // ClassCastException.
                return createInjector((PermissionFragment) object);
            }
        }
    }

    /**
     * Returns a fresh injector on each call. Example: a factory built with the AppSubcomponent
     * constructor has id 21, so case 21 casts the argument to AppSubcomponent and returns a
     * PermissionViewModelInjector over the component and that subcomponent.
     */
    public final ContextualBinding27 createInjector(PermissionFragment instance) {
        switch (id) {
            case 0: {
                // Every case starts with getClass(), which throws NullPointerException for a null
                // instance, so a null fragment never yields an injector.
                instance.getClass();
                // This cast succeeds only if a PttActivityInjector was stored, either by its
                // constructor or passed explicitly with id 0.
                PttActivityInjector arg =
                    (PttActivityInjector) argument;
                return new PermissionFragmentInjector2(component, arg);
            }
            case 1: {
                instance.getClass();
                // Ids 1 to 10, 12 to 20 and 22 to 28 follow this same pattern: the argument goes
                // to d_2.s and the new injector receives only the app component.
                d_2.s(argument);
                return new PermissionFragmentStubA(component);
            }
            case 2: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorA(component);
            }
            case 3: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionStubInjector(component);
            }
            case 4: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjector5(component);
            }
            case 5: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjector6(component);
            }
            case 6: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjector7(component);
            }
            case 7: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjector8(component);
            }
            case 8: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjector(component);
            }
            case 9: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjector2(component);
            }
            case 10: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjector3(component);
            }
            case 11: {
                instance.getClass();
                // Matches the ActivityInjectorComponent constructor, which stores id 11.
                ActivityInjectorComponent arg =
                    (ActivityInjectorComponent) argument;
                return new PermissionInjectorOne(component, arg);
            }
            case 12: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorOne2(component);
            }
            case 13: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjector3(component);
            }
            case 14: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentStubB(component);
            }
            case 15: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorB(component);
            }
            case 16: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionStubInjectorAlt(component);
            }
            case 17: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorAlt2(component);
            }
            case 18: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorB2(component);
            }
            case 19: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorB3(component);
            }
            case 20: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorB4(component);
            }
            case 21: {
                instance.getClass();
                // Matches the AppSubcomponent constructor, which stores id 21.
                AppSubcomponent arg =
                    (AppSubcomponent) argument;
                return new PermissionViewModelInjector(component, arg);
            }
            case 22: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorA(component);
            }
            case 23: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentBinder(component);
            }
            case 24: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorTwo(component);
            }
            case 25: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorTwo2(component);
            }
            case 26: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentInjectorAlt(component);
            }
            case 27: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionFragmentStubC(component);
            }
            case 28: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionInjectorC(component);
            }
            // Reached for negative ids and ids above 28; for example, 29 or -1 both produce
            // PermissionStubInjectorExtra.
            default: {
                instance.getClass();
                d_2.s(argument);
                return new PermissionStubInjectorExtra(component);
            }
        }
    }
}
