/*
 * Builds the FeatureComponentSix injector for a DpadContactFragment, choosing it from a stored
 * integer id. Each two-argument constructor fixes the id that matches the type of its provided
 * object: ActivityInjectorComponent gives 12 and AppSubcomponent gives 1. a casts its argument and
 * passes it to createMembersInjector, whose switch maps ids 0 to 18 to fixed injector classes and
 * sends any other id to the default. Every injector built receives container. Only ids 1 and 12
 * also pass provided on, cast back to the type that the matching constructor accepted.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import kb.a_2;
import kb.b_2;

public final class DpadContactFragmentSwitchingProvider implements a_2 {
    public final AppComponent2 container;
    public final b_2 provided;
    /**
     * Public and non-final, so it can change after construction. For ids 1 and 12, provided must
     * then have the matching type, or the cast in createMembersInjector throws ClassCastException.
     */
    public int switchId;

    public DpadContactFragmentSwitchingProvider(AppComponent2 container, ActivityInjectorComponent provided) {
        this(container, provided, 12);
        switchId = 12;
    }

    public DpadContactFragmentSwitchingProvider(AppComponent2 container, AppSubcomponent provided) {
        this(container, provided, 1);
        switchId = 1;
    }

    /**
     * Accepts any id. For example, id 5 builds DpadContactFragmentInjector8, while id 40 or -1
     * reaches the default and builds DpadContactFragmentInjector2.
     */
    public DpadContactFragmentSwitchingProvider(AppComponent2 container, b_2 provided, int switchId) {
        this.switchId = switchId;
        this.container = container;
        this.provided = provided;
    }


    @Override
    public final b_2 a(Object fragment) {
        // An argument that is not a DpadContactFragment fails at this cast with
        // ClassCastException, before any injector is built.
        return createMembersInjector((DpadContactFragment) fragment);
    }

    // The switch id picks which injector this shared factory creates.
    public FeatureComponentSix createMembersInjector(DpadContactFragment fragment) {
        switch (switchId) {
            case 0:
                // getClass throws NullPointerException when fragment is null, so every branch
                // rejects a null fragment before building anything; the returned class is not
                // used.
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector11(container);
            case 1:
                fragment.getClass();
                // The AppSubcomponent constructor selects this branch. With the three-argument
                // constructor, id 1 needs an AppSubcomponent as provided, or this cast throws.
                return new DpadContactFragmentInjector(container, (AppSubcomponent)provided);
            case 2:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactInjector4(container);
            case 3:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector4(container);
            case 4:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector6(container);
            case 5:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector8(container);
            case 6:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactStubInjector(container);
            case 7:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentStub(container);
            case 8:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector10(container);
            case 9:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactInjector(container);
            case 10:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactInjector3(container);
            case 11:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector3(container);
            case 12:
                fragment.getClass();
                // The ActivityInjectorComponent constructor selects this branch, and provided must
                // be an ActivityInjectorComponent for this cast to succeed.
                return new ContactFragmentInjector(container, (ActivityInjectorComponent)provided);
            case 13:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector7(container);
            case 14:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactInjector5(container);
            case 15:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactBinder(container);
            case 16:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector9(container);
            case 17:
                fragment.getClass();
                d_2.s(provided);
                // Returns the binding whose a casts the fragment and then throws.
                return new DpadContactFragmentMembersInjector(container);
            case 18:
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactInjector2(container);
            default:
                // Handles every id other than 0 to 18, including negative values.
                fragment.getClass();
                d_2.s(provided);
                return new DpadContactFragmentInjector2(container);
        }
    }
}
