/*
 * Chooses and builds a per-fragment injector for DpadMessageListFragment. Each instance fixes an
 * AppComponent2, a b_2 argument and an int variant at construction. a(Object) casts the incoming
 * object to DpadMessageListFragment and hands it to createBinding, which switches on the variant
 * to pick one of twenty injector classes. Variants 1 and 12 pass the stored argument on after
 * casting it to AppSubcomponent or ActivityInjectorComponent; every other variant constructs its
 * injector with the AppComponent2 alone. Each of the two typed constructors sets the variant that
 * matches its argument type, so that cast succeeds.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import kb.a_2;
import kb.b_2;

public final class DpadMessageListFragmentProvider implements a_2 {
    /**
     * Passed to every injector that createBinding creates.
     */
    public final AppComponent2 component;
    /**
     * Read on every call rather than copied at construction. It is public and non-final, so
     * reassigning it later changes which injector later calls build and, for variants 1 and 12,
     * whether the cast of arg succeeds.
     */
    public int variant;
    /**
     * Only variants 1 and 12 hand this to their injector; the others pass it to
     * com.bumptech.glide.d_2.s and construct without it.
     */
    public final b_2 arg;
    public DpadMessageListFragmentProvider(AppComponent2 appComponent, AppSubcomponent arg) {
        // Variant 1 is the branch in createBinding that casts arg to AppSubcomponent, so this
        // constructor always pairs that variant with an argument of the matching type.
        this(appComponent, arg, 1);
    }

    @Override
    public final b_2 a(Object fragment) {
        // Every case, default included, does the same cast and call, so the variant matters only
        // inside createBinding. An object of another type throws ClassCastException here, while
        // null passes on to createBinding.
        switch (variant) {
            case 0:
                return createBinding((DpadMessageListFragment) fragment);
            case 1:
                return createBinding((DpadMessageListFragment) fragment);
            case 2:
                return createBinding((DpadMessageListFragment) fragment);
            case 3:
                return createBinding((DpadMessageListFragment) fragment);
            case 4:
                return createBinding((DpadMessageListFragment) fragment);
            case 5:
                return createBinding((DpadMessageListFragment) fragment);
            case 6:
                return createBinding((DpadMessageListFragment) fragment);
            case 7:
                return createBinding((DpadMessageListFragment) fragment);
            case 8:
                return createBinding((DpadMessageListFragment) fragment);
            case 9:
                return createBinding((DpadMessageListFragment) fragment);
            case 10:
                return createBinding((DpadMessageListFragment) fragment);
            case 11:
                return createBinding((DpadMessageListFragment) fragment);
            case 12:
                return createBinding((DpadMessageListFragment) fragment);
            case 13:
                return createBinding((DpadMessageListFragment) fragment);
            case 14:
                return createBinding((DpadMessageListFragment) fragment);
            case 15:
                return createBinding((DpadMessageListFragment) fragment);
            case 16:
                return createBinding((DpadMessageListFragment) fragment);
            case 17:
                return createBinding((DpadMessageListFragment) fragment);
            case 18:
                return createBinding((DpadMessageListFragment) fragment);
            default:
                return createBinding((DpadMessageListFragment) fragment);
        }
    }

    // The variant selects which injector implementation is created.
    public final FeatureComponentTen createBinding(DpadMessageListFragment fragment) {
        int currentVariant = variant;
        AppComponent2 compon = component;
        b_2 dependency = arg;
        // Example: a provider built with (app, activityComponent) has variant 12, so this switch
        // casts arg to ActivityInjectorComponent and returns new
        // DpadMessageListFragmentInjector7(app, activityComponent). With variant 7 it returns new
        // MessageListBinder(app).
        switch (currentVariant) {
            case 0:
                // The discarded getClass() call dereferences fragment, so a null fragment throws
                // NullPointerException before any injector is built; the same check opens every
                // branch.
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListInjectorStub(compon);
            case 1:
                fragment.getClass();
                AppSubcomponent subcomponent = (AppSubcomponent) dependency;
                // The cast needs arg to be an AppSubcomponent. The (AppComponent2,
                // AppSubcomponent) constructor guarantees this, but the three-argument constructor
                // with variant 1 and another b_2 throws ClassCastException here.
                return new DpadMessageListFragmentInjector14(compon, subcomponent);
            case 2:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListInjector(compon);
            case 3:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector(compon);
            case 4:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector2(compon);
            case 5:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector3(compon);
            case 6:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector4(compon);
            case 7:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new MessageListBinder(compon);
            case 8:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector5(compon);
            case 9:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new MessageListInjector(compon);
            case 10:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector6(compon);
            case 11:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new MessageListFragmentInjector(compon);
            case 12:
                fragment.getClass();
                ActivityInjectorComponent activityComponent = (ActivityInjectorComponent) dependency;
                // Same requirement for ActivityInjectorComponent, which the matching two-argument
                // constructor meets by setting variant 12.
                return new DpadMessageListFragmentInjector7(compon, activityComponent);
            case 13:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector8(compon);
            case 14:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector9(compon);
            case 15:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentStub(compon);
            case 16:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector10(compon);
            case 17:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector11(compon);
            case 18:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListFragmentInjector12(compon);
            // Variant 19 and above, and any negative variant, land here and build
            // DpadMessageListStubInjector without casting arg.
            default:
                fragment.getClass();
                com.bumptech.glide.d_2.s(dependency);
                return new DpadMessageListStubInjector(compon);
        }
    }

    public DpadMessageListFragmentProvider(AppComponent2 appComponent, ActivityInjectorComponent activityinjectorcomponent) {
        // Sets variant 12, the branch that casts arg to ActivityInjectorComponent.
        this(appComponent, activityinjectorcomponent, 12);
    }

    /**
     * When v is 1 or 12, the caller must choose an arg of the type that branch casts to; the other
     * branches accept any b_2.
     */
    public DpadMessageListFragmentProvider(AppComponent2 appComponent, b_2 arg, int v) {
        variant = v;
        component = appComponent;
        this.arg = arg;
    }
}
