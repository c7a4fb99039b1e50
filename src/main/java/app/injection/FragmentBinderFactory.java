/*
 * Builds ActFragment members injectors through the a_2 interface. Three typed constructors each
 * fix switchIndex to the one case that casts its argument back to that type, and a fourth takes
 * any b_2 with an explicit index. createInjector casts the target and hands it to createBinder,
 * which picks the injector class by switchIndex and returns a new instance on every call. Only
 * cases 0, 11 and 21 use argument as a collaborator. The rest pass it to d_2.s and build their
 * injector from appComponent alone.
 */
package app.injection;

import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.ActFragment;

import app.di.factory.ContextualBinding17;
import kb.a_2;
import kb.b_2;

/**
 * Creates the members injector for an ActFragment; switchIndex selects which one.
 */
public final class FragmentBinderFactory
        implements a_2 {
    /**
     * Passed to every injector that createBinder constructs.
     */
    public final AppComponent2 appComponent;
    /**
     * Stored as b_2. Cases 0, 11 and 21 cast it back to PttActivityInjector,
     * ActivityInjectorComponent and AppSubcomponent. With the general constructor, those indices
     * therefore need an argument of the matching type, or createBinder throws ClassCastException.
     */
    public final b_2 argument;
    /**
     * Not final, so assigning it after construction changes which injector later createInjector
     * calls return. Indices outside 0 to 28, such as 29 or -1, fall through to ActBinderTwo.
     */
    public int switchIndex;

    /**
     * Index 0 pairs with case 0, which casts argument back to PttActivityInjector and hands it to
     * ActFragmentInjector16.
     */
    public FragmentBinderFactory(AppComponent2 appComponent, PttActivityInjector argument) {
        this.switchIndex = 0; this.appComponent = appComponent; this.argument = argument;
    }
    /**
     * Index 21 pairs with case 21, whose AppSubcomponent cast feeds ActFragmentInjector12.
     */
    public FragmentBinderFactory(AppComponent2 appComponent, AppSubcomponent argument) {
        this.switchIndex = 21; this.appComponent = appComponent; this.argument = argument;
    }
    /**
     * Index 11 pairs with case 11, whose ActivityInjectorComponent cast feeds
     * ActFragmentInjector3.
     */
    public FragmentBinderFactory(AppComponent2 appComponent, ActivityInjectorComponent argument) {
        this.switchIndex = 11; this.appComponent = appComponent; this.argument = argument;
    }
    /**
     * For indices other than 0, 11 and 21, argument only reaches d_2.s. For those three, the
     * caller must supply the matching argument type.
     */
    public FragmentBinderFactory(AppComponent2 appComponent, b_2 argument, int switchIndex) {
        this.switchIndex = switchIndex; this.appComponent = appComponent; this.argument = argument;
    }

    /**
     * Every case, and the line after the switch, does the same thing: cast target to ActFragment
     * and delegate to createBinder. A non-ActFragment target therefore fails with
     * ClassCastException at any index. A null target passes the cast and fails in createBinder at
     * target.getClass().
     */
    @Override
    public final b_2 createInjector(Object target) {
        switch (switchIndex) {
            case 0: return createBinder((ActFragment) target);
            case 1: return createBinder((ActFragment) target);
            case 2: return createBinder((ActFragment) target);
            case 3: return createBinder((ActFragment) target);
            case 4: return createBinder((ActFragment) target);
            case 5: return createBinder((ActFragment) target);
            case 6: return createBinder((ActFragment) target);
            case 7: return createBinder((ActFragment) target);
            case 8: return createBinder((ActFragment) target);
            case 9: return createBinder((ActFragment) target);
            case 10: return createBinder((ActFragment) target);
            case 11: return createBinder((ActFragment) target);
            case 12: return createBinder((ActFragment) target);
            case 13: return createBinder((ActFragment) target);
            case 14: return createBinder((ActFragment) target);
            case 15: return createBinder((ActFragment) target);
            case 16: return createBinder((ActFragment) target);
            case 17: return createBinder((ActFragment) target);
            case 18: return createBinder((ActFragment) target);
            case 19: return createBinder((ActFragment) target);
            case 20: return createBinder((ActFragment) target);
            case 21: return createBinder((ActFragment) target);
            case 22: return createBinder((ActFragment) target);
            case 23: return createBinder((ActFragment) target);
            case 24: return createBinder((ActFragment) target);
            case 25: return createBinder((ActFragment) target);
            case 26: return createBinder((ActFragment) target);
            case 27: return createBinder((ActFragment) target);
            case 28: return createBinder((ActFragment) target);
        }
        // Reached for indices outside 0 to 28. createBinder then also misses its switch and
        // returns ActBinderTwo.
        return createBinder((ActFragment) target);
    }

    /**
     * Nothing is cached: each call constructs a fresh ContextualBinding17. Trace for switchIndex
     * 11: case 11 dereferences target, casts argument to ActivityInjectorComponent and returns new
     * ActFragmentInjector3(appComponent, arg).
     */
    public final ContextualBinding17 createBinder(ActFragment target) {
        switch (switchIndex) {
            case 0: {
                // The discarded getClass call makes a null target throw NullPointerException
                // before any injector is built. Every case repeats it.
                target.getClass();
                PttActivityInjector arg = (PttActivityInjector) argument;
                return new ActFragmentInjector16(appComponent, arg);
            }
            case 1: {
                target.getClass();
                // From here through case 28, except cases 11 and 21, argument goes only to d_2.s
                // and the injector is built from appComponent alone.
                d_2.s(argument);
                return new ActFragmentInjector17(appComponent);
            }
            case 2: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentStubInjector2(appComponent);
            }
            case 3: {
                target.getClass();
                d_2.s(argument);
                return new ActBinderOne(appComponent);
            }
            case 4: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector18(appComponent);
            }
            case 5: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector19(appComponent);
            }
            case 6: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector20(appComponent);
            }
            case 7: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector21(appComponent);
            }
            case 8: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector(appComponent);
            }
            case 9: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjectorA(appComponent);
            }
            case 10: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector2(appComponent);
            }
            case 11: {
                target.getClass();
                ActivityInjectorComponent arg = (ActivityInjectorComponent) argument;
                return new ActFragmentInjector3(appComponent, arg);
            }
            case 12: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentBinder(appComponent);
            }
            case 13: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentNoOpInjector(appComponent);
            }
            case 14: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector6(appComponent);
            }
            case 15: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector4(appComponent);
            }
            case 16: {
                target.getClass();
                d_2.s(argument);
                return new ActBinder(appComponent);
            }
            case 17: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentAltInjector(appComponent);
            }
            case 18: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector9(appComponent);
            }
            case 19: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector10(appComponent);
            }
            case 20: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector11(appComponent);
            }
            case 21: {
                target.getClass();
                AppSubcomponent arg = (AppSubcomponent) argument;
                return new ActFragmentInjector12(appComponent, arg);
            }
            case 22: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector13(appComponent);
            }
            case 23: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector14(appComponent);
            }
            case 24: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjector15(appComponent);
            }
            case 25: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentBinder2(appComponent);
            }
            case 26: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentInjectorB2(appComponent);
            }
            case 27: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentSubInjector(appComponent);
            }
            case 28: {
                target.getClass();
                d_2.s(argument);
                return new ActFragmentStubInjectorAlt(appComponent);
            }
        }
        // Default path for indices outside 0 to 28, for example 29: the same null check and d_2.s
        // call, then a new ActBinderTwo.
        target.getClass();
        d_2.s(argument);
        return new ActBinderTwo(appComponent);
    }
}
