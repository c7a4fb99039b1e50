/*
 * Hands out a new member injector for a MapFragment, choosing the injector class by the integer
 * variant stored in the instance. a() casts its argument to MapFragment and delegates to
 * buildInjector, which switches on variant again to pick the injector type and decide how the
 * stored argument is used. Variants 0, 11 and 21 cast that argument to PttActivityInjector,
 * ActivityInjectorComponent or AppSubcomponent and pass it on. All other values, default included,
 * pass it to d_2.s and build the injector from AppComponent2 alone. Each two-argument constructor
 * fixes variant to the number whose cast matches its parameter type.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.MapFragment;
import kb.a_2;
import kb.b_2;

/**
 * The provider keeps component, argument and variant for its whole life and reads them on every
 * a() call, so it returns injectors of one kind unless variant is reassigned.
 */
public final class MapFragmentInjectorProvider implements a_2 {
    /**
     * Passed as the first constructor argument to whichever injector buildInjector creates, in
     * every branch.
     */
    public final AppComponent2 component;
    /**
     * Only branches 0, 11 and 21 hand this value to the injector; the other branches pass it to
     * d_2.s and give the injector the component alone.
     */
    public final b_2 argument;
    /**
     * Public and not final, so code holding the provider can reassign it, and the next a() call
     * follows the new branch. Any value below 0 or above 28 falls to the default; for example,
     * variant 40 builds MapFragmentInjectorC3(component).
     */
    public int variant;

    /**
     * Every case here, default included, does the same thing, so the switch does not change the
     * result at this level. The argument is cast to MapFragment, which throws ClassCastException
     * for any other type, and the injector from buildInjector is returned as a b_2. A new injector
     * object is made on each call.
     */
    @Override
    public b_2 a(Object instance) {
        switch (variant) {
            case 0: return buildInjector((MapFragment) instance);
            case 1: return buildInjector((MapFragment) instance);
            case 2: return buildInjector((MapFragment) instance);
            case 3: return buildInjector((MapFragment) instance);
            case 4: return buildInjector((MapFragment) instance);
            case 5: return buildInjector((MapFragment) instance);
            case 6: return buildInjector((MapFragment) instance);
            case 7: return buildInjector((MapFragment) instance);
            case 8: return buildInjector((MapFragment) instance);
            case 9: return buildInjector((MapFragment) instance);
            case 10: return buildInjector((MapFragment) instance);
            case 11: return buildInjector((MapFragment) instance);
            case 12: return buildInjector((MapFragment) instance);
            case 13: return buildInjector((MapFragment) instance);
            case 14: return buildInjector((MapFragment) instance);
            case 15: return buildInjector((MapFragment) instance);
            case 16: return buildInjector((MapFragment) instance);
            case 17: return buildInjector((MapFragment) instance);
            case 18: return buildInjector((MapFragment) instance);
            case 19: return buildInjector((MapFragment) instance);
            case 20: return buildInjector((MapFragment) instance);
            case 21: return buildInjector((MapFragment) instance);
            case 22: return buildInjector((MapFragment) instance);
            case 23: return buildInjector((MapFragment) instance);
            case 24: return buildInjector((MapFragment) instance);
            case 25: return buildInjector((MapFragment) instance);
            case 26: return buildInjector((MapFragment) instance);
            case 27: return buildInjector((MapFragment) instance);
            case 28: return buildInjector((MapFragment) instance);
            default: return buildInjector((MapFragment) instance);
        }
    }

    /**
     * Builds the injector for the current variant. Each branch starts with instance.getClass(), so
     * a null fragment throws NullPointerException before any injector is constructed; the fragment
     * is not otherwise read or passed to the injector.
     */
    public ContextualBinding23 buildInjector(MapFragment instance) {
        switch (variant) {
            case 0: instance.getClass();
                 // Variant 0 is set by the PttActivityInjector constructor. If the three-argument
                 // constructor gives variant 0 with a different argument type, this cast throws
                 // ClassCastException.
                 PttActivityInjector arg01 = (PttActivityInjector)argument;
                return new MapFragmentInjector3(component, arg01);
            case 1: instance.getClass();
                 d_2.s(argument);
                return new MapStubInjector(component);
            case 2: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjector4(component);
            case 3: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjector5(component);
            case 4: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjector6(component);
            case 5: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjector7(component);
            case 6: instance.getClass();
                 d_2.s(argument);
                return new MapInjector(component);
            case 7: instance.getClass();
                 d_2.s(argument);
                return new MapInjector2(component);
            case 8: instance.getClass();
                 d_2.s(argument);
                return new MapInjector3(component);
            case 9: instance.getClass();
                 d_2.s(argument);
                return new MapInjectorOne(component);
            case 10: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorOne(component);
            case 11: instance.getClass();
                 // Variant 11 pairs with the ActivityInjectorComponent constructor. If the three-argument
                 // constructor sets 11 with another argument type, this cast throws
                 // ClassCastException.
                 ActivityInjectorComponent arg011 = (ActivityInjectorComponent)argument;
                return new MapFragmentInjector2(component, arg011);
            case 12: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentBuilderA(component);
            case 13: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorA(component);
            case 14: instance.getClass();
                 d_2.s(argument);
                return new MapStubInjectorAlt(component);
            case 15: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorB2(component);
            case 16: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorB3(component);
            case 17: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorB4(component);
            case 18: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorB5(component);
            case 19: instance.getClass();
                 d_2.s(argument);
                return new MapFallbackInjector(component);
            case 20: instance.getClass();
                 d_2.s(argument);
                return new MapAltInjector(component);
            case 21: instance.getClass();
                 // Variant 21 comes from the AppSubcomponent constructor. For example, new
                 // MapFragmentInjectorProvider(c, sub) followed by a(fragment) returns a
                 // MapFragmentMembersInjector(c, sub).
                 AppSubcomponent arg021 = (AppSubcomponent)argument;
                return new MapFragmentMembersInjector(component, arg021);
            case 22: instance.getClass();
                 d_2.s(argument);
                return new MapInjectorTwo(component);
            case 23: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorTwo(component);
            case 24: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorAlt(component);
            case 25: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentBuilderB(component);
            case 26: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorB(component);
            case 27: instance.getClass();
                 d_2.s(argument);
                return new MapStubInjectorExtra(component);
            case 28: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorC2(component);
            default: instance.getClass();
                 d_2.s(argument);
                return new MapFragmentInjectorC3(component);
        }
    }

    /**
     * Sets variant 0, so the PttActivityInjector cast in buildInjector matches this argument.
     */
    public MapFragmentInjectorProvider(AppComponent2 component, PttActivityInjector argument) {
        this(component, argument, 0);
    }

    /**
     * Sets variant 21, matching the AppSubcomponent cast in buildInjector.
     */
    public MapFragmentInjectorProvider(AppComponent2 component, AppSubcomponent argument) {
        this(component, argument, 21);
    }

    public MapFragmentInjectorProvider(AppComponent2 component, ActivityInjectorComponent argument) {
        this(component, argument, 11);
    }

    /**
     * Stores the values without checking that variant and the argument's type agree. A mismatch
     * for 0, 11 or 21 shows up only as a ClassCastException on the first a() call.
     */
    public MapFragmentInjectorProvider(AppComponent2 component, b_2 argument, int variant) {
        this.variant = variant;
        this.component = component;
        this.argument = argument;
    }
}
