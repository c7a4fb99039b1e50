/*
 * Builds the injector for a DpadAboutFragment, choosing among twenty injector classes by the
 * integer variant fixed at construction. create casts its argument and hands it to
 * createForFragment, which switches on variant again and returns a new injector built from the
 * shared AppComponent2. Only variants 1 and 12 pass the stored argument into the injector, cast
 * back to the subcomponent type their constructor pairs them with; every other branch gives the
 * injector only component. Nothing is cached, so each call yields a new injector object.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import app.component.FeatureComponentOne;
import kb.a_2;

public final class DpadAboutFactory implements a_2 {
    public final AppComponent2 component;

    /**
     * Held as kb.b_2 so both subcomponent types fit; variants 1 and 12 cast it back, so it must
     * match the type their two-argument constructor accepted.
     */
    public final kb.b_2 argument;

    /**
     * Not final, so changing it after construction changes which injector create returns; setting
     * it to 1 or 12 with an argument of the other type makes createForFragment fail with
     * ClassCastException.
     */
    public int variant;

    /**
     * Pairs an AppSubcomponent with variant 1, the branch that casts argument back to
     * AppSubcomponent. Example: new DpadAboutFactory(c, sub).create(f) returns new
     * AboutFragmentInjector6(c, sub).
     */
    public DpadAboutFactory(AppComponent2 component, AppSubcomponent argument) {
        this(component, argument, 1);
    }

    /**
     * Pairs an ActivityInjectorComponent with variant 12, whose branch builds
     * DpadAboutFragmentInjector7 from component and this argument.
     */
    public DpadAboutFactory(AppComponent2 component, ActivityInjectorComponent argument) {
        this(component, argument, 12);
    }

    /**
     * Accepts any variant; values outside 0 to 18, negatives included, reach the default branch
     * and produce DpadAboutFragmentInjector5.
     */
    public DpadAboutFactory(AppComponent2 component, kb.b_2 argument, int variant) {
        this.variant = variant;
        this.component = component;
        this.argument = argument;
    }

    @Override
    public final kb.b_2 create(Object which) {
        // Every case, default included, makes the same cast and call, so the real choice happens
        // inside createForFragment; a non-DpadAboutFragment argument fails the cast with
        // ClassCastException before any injector is built.
        switch (variant) {
            case 0: return createForFragment((DpadAboutFragment) which);
            case 1: return createForFragment((DpadAboutFragment) which);
            case 2: return createForFragment((DpadAboutFragment) which);
            case 3: return createForFragment((DpadAboutFragment) which);
            case 4: return createForFragment((DpadAboutFragment) which);
            case 5: return createForFragment((DpadAboutFragment) which);
            case 6: return createForFragment((DpadAboutFragment) which);
            case 7: return createForFragment((DpadAboutFragment) which);
            case 8: return createForFragment((DpadAboutFragment) which);
            case 9: return createForFragment((DpadAboutFragment) which);
            case 10: return createForFragment((DpadAboutFragment) which);
            case 11: return createForFragment((DpadAboutFragment) which);
            case 12: return createForFragment((DpadAboutFragment) which);
            case 13: return createForFragment((DpadAboutFragment) which);
            case 14: return createForFragment((DpadAboutFragment) which);
            case 15: return createForFragment((DpadAboutFragment) which);
            case 16: return createForFragment((DpadAboutFragment) which);
            case 17: return createForFragment((DpadAboutFragment) which);
            case 18: return createForFragment((DpadAboutFragment) which);
            default: return createForFragment((DpadAboutFragment) which);
        }
    }

    /**
     * Returns FeatureComponentOne, which create hands back as kb.b_2, so FeatureComponentOne must
     * be assignable to kb.b_2.
     */
    public final FeatureComponentOne createForFragment(DpadAboutFragment which) {
        switch (variant) {
            case 0: {
                // Dereferences which, so a null fragment stops here with NullPointerException;
                // each branch opens with this same call.
                which.getClass();
                // Made with argument in every branch except 1 and 12, before the injector is
                // constructed.
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector2(component);
            }
            case 1: {
                which.getClass();
                // The cast holds when the two-argument AppSubcomponent constructor set variant 1;
                // with the three-argument constructor the caller must pass a matching argument.
                return new AboutFragmentInjector6(component, (AppSubcomponent) argument);
            }
            case 2: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector6(component);
            }
            case 3: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutInjector3(component);
            }
            case 4: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutBinder(component);
            }
            case 5: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector8(component);
            }
            case 6: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentMembersInjector(component);
            }
            case 7: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutInjector(component);
            }
            case 8: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjectorAlt(component);
            }
            case 9: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new AboutInjector3(component);
            }
            case 10: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector4(component);
            }
            case 11: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentStub(component);
            }
            case 12: {
                which.getClass();
                // The cast holds when the ActivityInjectorComponent constructor set variant 12.
                return new DpadAboutFragmentInjector7(component, (ActivityInjectorComponent) argument);
            }
            case 13: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutInjector4(component);
            }
            case 14: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector9(component);
            }
            case 15: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector10(component);
            }
            case 16: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector(component);
            }
            case 17: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutInjector2(component);
            }
            case 18: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector3(component);
            }
            default: {
                which.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new DpadAboutFragmentInjector5(component);
            }
        }
    }
}
