/*
 * Builds an injector for an ExpandedCallWidgetFragment, choosing which injector class to construct
 * by an integer code fixed at construction. Callers pass the fragment to a(), which casts it and
 * delegates to createInjector(); that method switches on the same code and returns a new
 * ContextualBinding18. The two-argument constructors pin the code to 0, 11 or 21 and keep a typed
 * helper in argument, which only those three cases pass on to the injector. Every other code
 * builds its injector from component alone.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class InjectorFactory implements kb.a_2 {

    /**
     * Selects the case in both switches: 0 to 28 pick a specific injector, and any other value,
     * negatives included, falls to default and yields ExpandedCallWidgetFragmentMembersInjector.
     * It is not final, so assigning it after construction changes what the next a() call returns.
     */
    public int getInjectorFactory;
    /**
     * Passed to every injector constructed in createInjector().
     */
    public final AppComponent2 component;
    /**
     * Helper handed in by the constructor; cases 0, 11 and 21 cast it to PttActivityInjector,
     * ActivityInjectorComponent and AppSubcomponent and pass it on, and a wrong type there throws
     * ClassCastException. The remaining cases give it to com.bumptech.glide.d_2.s and do not pass
     * it to the injector.
     */
    public final kb.b_2 argument;

    /**
     * Base constructor that the three two-argument ones chain to; a direct caller must pair each
     * code with an argument of the type its case expects, for example code 11 with an
     * ActivityInjectorComponent.
     */
    public InjectorFactory(AppComponent2 component2, kb.b_2 subA, int getInjectorFactory) {
        this.getInjectorFactory = getInjectorFactory;
        this.component = component2;
        argument = subA;
    }

    /**
     * Fixes the code at 11, so createInjector() returns ExpandedCallWidgetFragmentMembersInjector2
     * built from component and this ActivityInjectorComponent.
     */
    public InjectorFactory(AppComponent2 getPttService, ActivityInjectorComponent pttServiceComponent) {
        this(getPttService, pttServiceComponent, 11);
    }

    /**
     * Fixes the code at 0; for example, a(fragment) then reaches case 0 of createInjector() and
     * returns new ExpandedCallWidgetInjector5(component, mainActivityMembersInjector).
     */
    public InjectorFactory(AppComponent2 mainActivitySubcomponent, PttActivityInjector mainActivityMembersInjector) {
        this(mainActivitySubcomponent, mainActivityMembersInjector, 0);
    }

    /**
     * Fixes the code at 21, which yields ExpandedCallWidgetFragmentInjector4 holding this
     * AppSubcomponent.
     */
    public InjectorFactory(AppComponent2 component2, AppSubcomponent subcomponent) {
        this(component2, subcomponent, 21);
    }

    /**
     * Every case, default included, casts o to ExpandedCallWidgetFragment and calls
     * createInjector(), so the choice of injector is made inside createInjector(), which reads the
     * code again. An object of another type throws ClassCastException here, and a null o passes
     * the cast and fails later at fragment.getClass().
     */
    @Override
    public final kb.b_2 a(Object o) {
        switch (getInjectorFactory) {
            case 0:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 1:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 2:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 3:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 4:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 5:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 6:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 7:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 8:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 9:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 10:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 11:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 12:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 13:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 14:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 15:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 16:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 17:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 18:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 19:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 20:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 21:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 22:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 23:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 24:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 25:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 26:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 27:
                return createInjector((ExpandedCallWidgetFragment) o);
            case 28:
                return createInjector((ExpandedCallWidgetFragment) o);
            default:
                return createInjector((ExpandedCallWidgetFragment) o);
        }
    }

    /**
     * Returns a newly constructed injector on each call, never a stored one. Each case first calls
     * fragment.getClass(), which throws NullPointerException for a null fragment before any
     * injector is built.
     */
    public final ContextualBinding18 createInjector(ExpandedCallWidgetFragment fragment) {
        switch (getInjectorFactory) {
            case 0:
                fragment.getClass();
                // Needs argument to be a PttActivityInjector, as the PttActivityInjector
                // constructor supplies; code 0 set through the base constructor with another
                // argument type throws ClassCastException here.
                return new ExpandedCallWidgetInjector5(component, (PttActivityInjector) argument);
            case 1:
                fragment.getClass();
                // The argument goes to d_2.s while the injector receives only component; cases 1
                // to 10, 12 to 20, 22 to 28 and default follow this same pattern with different
                // injector classes.
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector6(component);
            case 2:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector6(component);
            case 3:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector7(component);
            case 4:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjectorA(component);
            case 5:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetBinder3(component);
            case 6:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector7(component);
            case 7:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentStubA(component);
            case 8:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector8(component);
            case 9:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallBinderOne(component);
            case 10:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector8(component);
            case 11:
                fragment.getClass();
                // Reads argument as the ActivityInjectorComponent supplied by the matching
                // two-argument constructor.
                return new ExpandedCallWidgetFragmentMembersInjector2(component, (ActivityInjectorComponent) argument);
            case 12:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector9(component);
            case 13:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector10(component);
            case 14:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector(component);
            case 15:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector2(component);
            case 16:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector(component);
            case 17:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector3(component);
            case 18:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector2(component);
            case 19:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentBinder(component);
            case 20:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentInjector3(component);
            case 21:
                fragment.getClass();
                // Reads argument as the AppSubcomponent supplied by the matching two-argument
                // constructor.
                return new ExpandedCallWidgetFragmentInjector4(component, (AppSubcomponent) argument);
            case 22:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallBinderTwo(component);
            case 23:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetBinder(component);
            case 24:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallInjector(component);
            case 25:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallInjector2(component);
            case 26:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector4(component);
            case 27:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetInjector22(component);
            case 28:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetBinder2(component);
            // Reached for any code outside 0 to 28, for example 29 or -1.
            default:
                fragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ExpandedCallWidgetFragmentMembersInjector(component);
        }
    }
}
