/*
 * Builds the injector for a SplashFragment, choosing among thirty branches by an int variant set
 * at construction. Each instance holds an AppComponent2, a b_2 argument and the variant. a(Object)
 * casts the object to SplashFragment and calls createBinding, whose switch makes the real choice.
 * Variants 0, 11 and 21 cast the stored argument to PttActivityInjector, ActivityInjectorComponent
 * and AppSubcomponent respectively and pass it to their injector, while every other variant
 * constructs its injector from the AppComponent2 alone. Each of the three two-argument
 * constructors sets the variant whose cast matches its argument type.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;
import kb.a_2;
import kb.b_2;

public final class SplashFragmentProvider implements a_2 {
    /**
     * Handed to every injector that createBinding returns.
     */
    public final AppComponent2 component;
    /**
     * Public and mutable: createBinding reads it on each call, so changing it after construction
     * changes the injector type and can make the casts in variants 0, 11 and 21 fail.
     */
    public int variant;
    /**
     * Only variants 0, 11 and 21 pass this on to their injector; the others hand it to
     * com.bumptech.glide.d_2.s instead.
     */
    public final b_2 arg;
    public SplashFragmentProvider(AppComponent2 appComponent, PttActivityInjector pttactivityinjector) {
        // Variant 0 is the branch that casts arg to PttActivityInjector, matching this parameter.
        this(appComponent, pttactivityinjector, 0);
    }

    @Override
    public final b_2 a(Object fragment) {
        // Every case, default included, does the same cast and call, so this switch does not vary
        // by variant. A non-SplashFragment object throws ClassCastException here, and null is
        // passed on to createBinding.
        switch (variant) {
            case 0:
                return createBinding((SplashFragment) fragment);
            case 1:
                return createBinding((SplashFragment) fragment);
            case 2:
                return createBinding((SplashFragment) fragment);
            case 3:
                return createBinding((SplashFragment) fragment);
            case 4:
                return createBinding((SplashFragment) fragment);
            case 5:
                return createBinding((SplashFragment) fragment);
            case 6:
                return createBinding((SplashFragment) fragment);
            case 7:
                return createBinding((SplashFragment) fragment);
            case 8:
                return createBinding((SplashFragment) fragment);
            case 9:
                return createBinding((SplashFragment) fragment);
            case 10:
                return createBinding((SplashFragment) fragment);
            case 11:
                return createBinding((SplashFragment) fragment);
            case 12:
                return createBinding((SplashFragment) fragment);
            case 13:
                return createBinding((SplashFragment) fragment);
            case 14:
                return createBinding((SplashFragment) fragment);
            case 15:
                return createBinding((SplashFragment) fragment);
            case 16:
                return createBinding((SplashFragment) fragment);
            case 17:
                return createBinding((SplashFragment) fragment);
            case 18:
                return createBinding((SplashFragment) fragment);
            case 19:
                return createBinding((SplashFragment) fragment);
            case 20:
                return createBinding((SplashFragment) fragment);
            case 21:
                return createBinding((SplashFragment) fragment);
            case 22:
                return createBinding((SplashFragment) fragment);
            case 23:
                return createBinding((SplashFragment) fragment);
            case 24:
                return createBinding((SplashFragment) fragment);
            case 25:
                return createBinding((SplashFragment) fragment);
            case 26:
                return createBinding((SplashFragment) fragment);
            case 27:
                return createBinding((SplashFragment) fragment);
            case 28:
                return createBinding((SplashFragment) fragment);
            default:
                return createBinding((SplashFragment) fragment);
        }
    }

    // The variant selects which injector implementation is created.
    public final ContextualBinding2 createBinding(SplashFragment fragment) {
        // The fields are read once into locals, so the whole switch works from a single reading of
        // the public variant field.
        int currentVariant = variant;
        AppComponent2 compon = this.component;
        b_2 dependency = arg;
        // Example: new SplashFragmentProvider(app, sub) with an AppSubcomponent sets variant 21,
        // so this switch casts arg back to AppSubcomponent and returns new
        // SplashFragmentFieldInjector(app, sub). With variant 5 it returns new
        // SplashFragmentInjector7(app) instead.
        switch (currentVariant) {
            case 0:
                // getClass() is called only for its dereference: a null fragment throws
                // NullPointerException here, and every branch starts with the same step.
                fragment.getClass();
                // Needs arg to be a PttActivityInjector; building with the three-argument
                // constructor, variant 0 and any other type throws ClassCastException here.
                PttActivityInjector activityInjector = (PttActivityInjector) dependency;
                return new app.injection.SplashInjector3(compon, activityInjector);
            case 1:
                fragment.getClass();
                // The argument is handed to com.bumptech.glide.d_2.s, while SplashInjector
                // receives only the AppComponent2.
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjector(compon);
            case 2:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector(compon);
            case 3:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector4(compon);
            case 4:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector6(compon);
            case 5:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector7(compon);
            case 6:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector8(compon);
            case 7:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector9(compon);
            case 8:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector11(compon);
            case 9:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjectorA(compon);
            case 10:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector12(compon);
            case 11:
                fragment.getClass();
                // Variant 11 needs an ActivityInjectorComponent, which the matching two-argument
                // constructor supplies.
                ActivityInjectorComponent activityComponent = (ActivityInjectorComponent) dependency;
                return new app.injection.SplashFragmentMembersInjector(compon, activityComponent);
            case 12:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector13(compon);
            case 13:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjectorA(compon);
            case 14:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjectorB(compon);
            case 15:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector2(compon);
            case 16:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentTertiaryInjector(compon);
            case 17:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjectorAlt2(compon);
            case 18:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentPlaceholder(compon);
            case 19:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector22(compon);
            case 20:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector10(compon);
            case 21:
                fragment.getClass();
                // Variant 21 needs an AppSubcomponent; the (AppComponent2, AppSubcomponent)
                // constructor sets this variant.
                AppSubcomponent subcomponent = (AppSubcomponent) dependency;
                return new app.injection.SplashFragmentFieldInjector(compon, subcomponent);
            case 22:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjectorB(compon);
            case 23:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentSecondaryInjector(compon);
            case 24:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentStubInjector2(compon);
            case 25:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector14(compon);
            case 26:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjectorB2(compon);
            case 27:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjectorC(compon);
            case 28:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashFragmentInjector3(compon);
            // Any variant outside 0 to 28, including negative ones, builds a
            // SplashInjector2 here.
            default:
                // Unlike variants 0, 11 and 21, this branch never casts arg, so any b_2 is
                // accepted.
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new app.injection.SplashInjector2(compon);
        }
    }

    public SplashFragmentProvider(AppComponent2 appComponent, AppSubcomponent arg) {
        // Sets variant 21, the only branch that casts arg to AppSubcomponent.
        this(appComponent, arg, 21);
    }

    public SplashFragmentProvider(AppComponent2 appComponent, ActivityInjectorComponent activityinjectorcomponent) {
        // Sets variant 11, the only branch that casts arg to ActivityInjectorComponent.
        this(appComponent, activityinjectorcomponent, 11);
    }

    /**
     * When v is 0, 11 or 21, the caller must pass an arg of the type that branch casts to; other
     * values of v accept any b_2.
     */
    public SplashFragmentProvider(AppComponent2 appComponent, b_2 arg, int v) {
        variant = v;
        component = appComponent;
        this.arg = arg;
    }
}
