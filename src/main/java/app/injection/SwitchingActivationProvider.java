/*
 * Builds the ContextualBinding14 injector for an ActivationFragment from a stored integer id. Each
 * two-argument constructor fixes one id by the type of its provided object: PttActivityInjector
 * gives 0, ActivityInjectorComponent gives 11, and AppSubcomponent gives 21. The three-argument
 * constructor accepts any id. a casts its argument to ActivationFragment and passes it to
 * createMembersInjector. Its switch maps ids 0 to 28 to fixed injector classes and sends any other
 * id to ActivationAltInjector. Only ids 0, 11 and 21 pass provided on, cast to the type the
 * matching constructor accepted. Every other branch builds its injector from container alone.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.ActivationFragment;
import kb.a_2;
import kb.b_2;

public final class SwitchingActivationProvider implements a_2 {
    public final AppComponent2 container;
    public final b_2 provided;
    /**
     * Public and non-final, so it can be reassigned after construction. If it moves to 0, 11 or 21
     * while provided has a different type, the cast in that branch throws ClassCastException.
     */
    public int switchId;

    /**
     * For example, passing a PttActivityInjector gives id 0, and createMembersInjector then
     * returns ActivationFragmentInjector15 built from container and that same object.
     */
    public SwitchingActivationProvider(AppComponent2 container, PttActivityInjector provided) {
        this(container, provided, 0);
        switchId = 0;
    }

    /**
     * Passing an ActivityInjectorComponent gives id 11, which builds ActivationInjector4 from
     * container and this provided object.
     */
    public SwitchingActivationProvider(AppComponent2 container, ActivityInjectorComponent provided) {
        this(container, provided, 11);
        switchId = 11;
    }

    /**
     * Passing an AppSubcomponent gives id 21, which builds ActivationFragmentInjector13 from
     * container and this provided object.
     */
    public SwitchingActivationProvider(AppComponent2 container, AppSubcomponent provided) {
        this(container, provided, 21);
        switchId = 21;
    }

    /**
     * No range check is made. For example, id 3 builds ActivationFragmentInjectorA, while 29 or -1
     * falls through to the default branch.
     */
    public SwitchingActivationProvider(AppComponent2 container, b_2 provided, int switchId) {
        this.switchId = switchId;
        this.container = container;
        this.provided = provided;
    }


    @Override
    public final b_2 a(Object fragment) {
        // An argument that is not an ActivationFragment fails at this cast with
        // ClassCastException, before the switch runs.
        return createMembersInjector((ActivationFragment) fragment);
    }

    // The switch id picks which injector this shared factory creates.
    public ContextualBinding14 createMembersInjector(ActivationFragment fragment) {
        switch (switchId) {
            case 0:
                // getClass throws NullPointerException when fragment is null, so each branch
                // rejects a null fragment before building anything; the returned class is not
                // used.
                fragment.getClass();
                // provided must be a PttActivityInjector here, or this cast throws.
                return new ActivationFragmentInjector15(container, (PttActivityInjector)provided);
            case 1:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector17(container);
            case 2:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationInjector(container);
            case 3:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjectorA(container);
            case 4:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationInjector2(container);
            case 5:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationInjector3(container);
            case 6:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentBinder(container);
            case 7:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector4(container);
            case 8:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector5(container);
            case 9:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentAltInjector(container);
            case 10:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationBinder(container);
            case 11:
                fragment.getClass();
                // provided must be an ActivityInjectorComponent here, or this cast throws.
                return new ActivationInjector4(container, (ActivityInjectorComponent)provided);
            case 12:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentHandler(container);
            case 13:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationInjector5(container);
            case 14:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector9(container);
            case 15:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector10(container);
            case 16:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector11(container);
            case 17:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector12(container);
            case 18:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationBinder2(container);
            case 19:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationInjector6(container);
            case 20:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentStub(container);
            case 21:
                fragment.getClass();
                // provided must be an AppSubcomponent here, or this cast throws.
                return new ActivationFragmentInjector13(container, (AppSubcomponent)provided);
            case 22:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationBinder3(container);
            case 23:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector14(container);
            case 24:
                fragment.getClass();
                d_2.s(provided);
                // Returns the binding whose a casts the fragment and then throws.
                return new ActivationFragmentMembersInjector(container);
            case 25:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector16(container);
            case 26:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjectorAlt3(container);
            case 27:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjector(container);
            case 28:
                fragment.getClass();
                d_2.s(provided);
                return new ActivationFragmentInjectorB(container);
            default:
                // Any id other than 0 to 28, including negative values, builds this injector.
                fragment.getClass();
                d_2.s(provided);
                return new ActivationAltInjector(container);
        }
    }
}
