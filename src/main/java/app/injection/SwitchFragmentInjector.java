/*
 * Produces the injector for an ImagePickerFragment, choosing among ImagePickerInjector constructor
 * overloads by an int selector set at construction. selectInjector's branches are all alike: every
 * one, default included, casts the object to ImagePickerFragment and delegates to createBinding,
 * which switches on selector again to pick the overload. The three two-argument constructors pair
 * selectors 0, 11 and 21 with the component type that createBinding casts argument to in that
 * case, so those paths always receive a matching argument. The selector field is public and
 * writable, and both switches read it at call time.
 */
package app.injection;

import app.di.factory.ContextualBinding21;
import logging.Logger2;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.bumptech.glide.d_2;
import kb.b_2;
import kb.a_2;

public final class SwitchFragmentInjector implements a_2 {
    /**
     * Passed unchanged to every ImagePickerInjector that createBinding builds.
     */
    public final AppComponent2 appComponent;
    /**
     * Stored as the general b_2 type; cases 0, 11 and 21 cast it to a concrete component type,
     * while every other case passes it to d_2.s and builds the injector without it.
     */
    public final b_2 argument;
    /**
     * Not final: assigning it after construction changes the overload used by the next
     * selectInjector or createBinding call.
     */
    public int selector;

    /**
     * Fixes selector at 21, the case that casts argument back to AppSubcomponent.
     */
    public SwitchFragmentInjector(AppComponent2 value, AppSubcomponent value2) {
        this(value, value2, 21);
    }

    /**
     * Fixes selector at 11, matching the ActivityInjectorComponent cast in createBinding.
     */
    public SwitchFragmentInjector(AppComponent2 value, ActivityInjectorComponent value2) {
        this(value, value2, 11);
    }

    /**
     * Fixes selector at 0, the case that expects a PttActivityInjector.
     */
    public SwitchFragmentInjector(AppComponent2 value, PttActivityInjector value2) {
        this(value, value2, 0);
    }

    /**
     * Takes any b_2 and any int. Only 0, 11 and 21 use argument as a typed dependency.
     * Any value below 0 or above 28 falls to the default case.
     */
    public SwitchFragmentInjector(AppComponent2 value, b_2 value2, int value3) {
        // No check ties value3 to value2's type: for example, selector 11 with a
        // PttActivityInjector argument constructs fine, but createBinding later throws
        // ClassCastException.
        this.selector = value3;
        this.appComponent = value;
        this.argument = value2;
    }

    @Override
    public b_2 selectInjector(Object value) {
        // Every case, default included, performs the same cast and call, so the result depends on
        // selector only through createBinding.
        switch (selector) {
            case 0:
                // A non-null object that is not an ImagePickerFragment throws ClassCastException
                // here; null passes the cast and is caught by getClass in createBinding.
                return createBinding((ImagePickerFragment) value);
            case 1:
                return createBinding((ImagePickerFragment) value);
            case 2:
                return createBinding((ImagePickerFragment) value);
            case 3:
                return createBinding((ImagePickerFragment) value);
            case 4:
                return createBinding((ImagePickerFragment) value);
            case 5:
                return createBinding((ImagePickerFragment) value);
            case 6:
                return createBinding((ImagePickerFragment) value);
            case 7:
                return createBinding((ImagePickerFragment) value);
            case 8:
                return createBinding((ImagePickerFragment) value);
            case 9:
                return createBinding((ImagePickerFragment) value);
            case 10:
                return createBinding((ImagePickerFragment) value);
            case 11:
                return createBinding((ImagePickerFragment) value);
            case 12:
                return createBinding((ImagePickerFragment) value);
            case 13:
                return createBinding((ImagePickerFragment) value);
            case 14:
                return createBinding((ImagePickerFragment) value);
            case 15:
                return createBinding((ImagePickerFragment) value);
            case 16:
                return createBinding((ImagePickerFragment) value);
            case 17:
                return createBinding((ImagePickerFragment) value);
            case 18:
                return createBinding((ImagePickerFragment) value);
            case 19:
                return createBinding((ImagePickerFragment) value);
            case 20:
                return createBinding((ImagePickerFragment) value);
            case 21:
                return createBinding((ImagePickerFragment) value);
            case 22:
                return createBinding((ImagePickerFragment) value);
            case 23:
                return createBinding((ImagePickerFragment) value);
            case 24:
                return createBinding((ImagePickerFragment) value);
            case 25:
                return createBinding((ImagePickerFragment) value);
            case 26:
                return createBinding((ImagePickerFragment) value);
            case 27:
                return createBinding((ImagePickerFragment) value);
            case 28:
                return createBinding((ImagePickerFragment) value);
            default:
                // Same cast and delegation as the numbered cases; createBinding then maps such
                // selectors to its own default.
                return createBinding((ImagePickerFragment) value);
        }
    }

    /**
     * Builds a fresh ImagePickerInjector on each call, which selectInjector returns. Worked trace:
     * new SwitchFragmentInjector(app, activityComponent) sets selector 11, so
     * selectInjector(fragment) reaches case 11 here and returns new ImagePickerInjector(app,
     * activityComponent).
     */
    public ContextualBinding21 createBinding(ImagePickerFragment value) {
        // The extra argument of each case only selects an ImagePickerInjector constructor overload.
        switch (selector) {
            case 0:
                // getClass on the fragment throws NullPointerException for a null argument before
                // any injector is created; every case opens with this check.
                value.getClass();
                // Relies on the PttActivityInjector constructor; any other b_2 here throws
                // ClassCastException.
                return new ImagePickerInjector(appComponent, (PttActivityInjector) argument);
            case 1:
                value.getClass();
                // argument is passed to d_2.s before the injector is built from appComponent
                // alone.
                d_2.s(argument);
                return new ImagePickerInjector(appComponent);
            case 2:
                value.getClass();
                d_2.s(argument);
                // The int literal 0 is an overload argument, not a selector value.
                return new ImagePickerInjector(appComponent, 0);
            case 3:
                value.getClass();
                d_2.s(argument);
                // The (Object) cast steers overload resolution to a parameter that accepts Object.
                return new ImagePickerInjector(appComponent, (Object) null);
            case 4:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (Logger2) null);
            case 5:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant5) null);
            case 6:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant6) null);
            case 7:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant7) null);
            case 8:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant8) null);
            case 9:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant9) null);
            case 10:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant10) null);
            case 11:
                value.getClass();
                // Needs the argument supplied by the ActivityInjectorComponent constructor;
                // otherwise the cast throws ClassCastException.
                return new ImagePickerInjector(appComponent, (ActivityInjectorComponent) argument);
            case 12:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant12) null);
            case 13:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant13) null);
            case 14:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant14) null);
            case 15:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant15) null);
            case 16:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant16) null);
            case 17:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant17) null);
            case 18:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant18) null);
            case 19:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant19) null);
            case 20:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant20) null);
            case 21:
                value.getClass();
                // Needs the AppSubcomponent given by the matching constructor; any other b_2 fails
                // the cast.
                return new ImagePickerInjector(appComponent, (AppSubcomponent) argument);
            case 22:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant22) null);
            case 23:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant23) null);
            case 24:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant24) null);
            case 25:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant25) null);
            case 26:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant26) null);
            case 27:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant27) null);
            case 28:
                value.getClass();
                d_2.s(argument);
                return new ImagePickerInjector(appComponent, (ImagePickerVariant28) null);
            default:
                value.getClass();
                d_2.s(argument);
                // Worked case: selector -3 or 40 lands here and uses the ImagePickerVariant29
                // overload, the only place that type appears.
                return new ImagePickerInjector(appComponent, (ImagePickerVariant29) null);
        }
    }
}
