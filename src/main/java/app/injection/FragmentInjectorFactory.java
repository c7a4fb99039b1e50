/*
 * Chooses, by an integer variant, which members injector to build for a DpadPermissionFragment.
 * The two-argument constructors fix the variant from the dependency's static type, 1 for
 * AppSubcomponent and 12 for ActivityInjectorComponent, and only those two branches cast and
 * forward the dependency. create narrows its argument and hands off to createProvider, which makes
 * a new injector on every call.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import kb.b_2;
import kb.a_2;

public final class FragmentInjectorFactory implements a_2 {

    /**
     * Not final, so it can be changed after construction; createProvider reads it on each call,
     * and a value outside 0 to 18 falls to the default branch.
     */
    public int variant;
    public final AppComponent2 appComponent;
    /**
     * Stored as b_2; cases 1 and 12 of createProvider cast it back to a concrete type, so it must
     * match the variant chosen.
     */
    public final b_2 dependency;

    public FragmentInjectorFactory(AppComponent2 builder, AppSubcomponent dependency) {
        // Delegates with variant 1, the case that casts dependency to AppSubcomponent, so the two
        // agree unless variant is later reassigned.
        this(builder, dependency, 1);
    }
    public FragmentInjectorFactory(AppComponent2 builder, ActivityInjectorComponent dependency) {
        this(builder, dependency, 12);
    }
    /**
     * Takes any pairing; for example new FragmentInjectorFactory(c, appSub, 12) builds, but
     * createProvider then fails with ClassCastException when it casts that object to
     * ActivityInjectorComponent, unless it is also one.
     */
    public FragmentInjectorFactory(AppComponent2 builder, b_2 dependency, int variant) {
        this.variant = variant;
        appComponent = builder;
        this.dependency = dependency;
    }

    @Override
    public final b_2 create(
            Object fragment) {
        // Every branch does the same cast and call, so the outcome depends on variant only through
        // createProvider; a non-DpadPermissionFragment argument fails with ClassCastException
        // here.
        switch(variant){
            case 0: return createProvider((DpadPermissionFragment) fragment);
            case 1: return createProvider((DpadPermissionFragment) fragment);
            case 2: return createProvider((DpadPermissionFragment) fragment);
            case 3: return createProvider((DpadPermissionFragment) fragment);
            case 4: return createProvider((DpadPermissionFragment) fragment);
            case 5: return createProvider((DpadPermissionFragment) fragment);
            case 6: return createProvider((DpadPermissionFragment) fragment);
            case 7: return createProvider((DpadPermissionFragment) fragment);
            case 8: return createProvider((DpadPermissionFragment) fragment);
            case 9: return createProvider((DpadPermissionFragment) fragment);
            case 10: return createProvider((DpadPermissionFragment) fragment);
            case 11: return createProvider((DpadPermissionFragment) fragment);
            case 12: return createProvider((DpadPermissionFragment) fragment);
            case 13: return createProvider((DpadPermissionFragment) fragment);
            case 14: return createProvider((DpadPermissionFragment) fragment);
            case 15: return createProvider((DpadPermissionFragment) fragment);
            case 16: return createProvider((DpadPermissionFragment) fragment);
            case 17: return createProvider((DpadPermissionFragment) fragment);
            case 18: return createProvider((DpadPermissionFragment) fragment);
            default: return createProvider((DpadPermissionFragment) fragment);
        }
    }

    public final FeatureComponentEleven createProvider(
            DpadPermissionFragment fragment) {
        // Each branch first calls fragment.getClass(), which throws NullPointerException for a
        // null fragment, so no injector is built for null.
        switch(variant){
            case 0: fragment.getClass();
                // Branches other than 1 and 12 pass dependency to d_2.s and then build their
                // injector from appComponent alone.
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector8(appComponent);
            case 1: fragment.getClass();
                AppSubcomponent subcomponent = (AppSubcomponent) dependency;
                // Only this branch and case 12 give the new injector the dependency itself,
                // narrowed to the type its constructor needs.
                return new DpadPermissionFragmentInjector9(appComponent, subcomponent);
            case 2: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionStubInjector(appComponent);
            case 3: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector10(appComponent);
            case 4: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector11(appComponent);
            case 5: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentMembersInjector(appComponent);
            case 6: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector12(appComponent);
            case 7: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector13(appComponent);
            case 8: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector14(appComponent);
            case 9: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionInjectorStub(appComponent);
            case 10: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector7(appComponent);
            case 11: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionInjector(appComponent);
            case 12: fragment.getClass();
                ActivityInjectorComponent activityComponent = (ActivityInjectorComponent) dependency;
                // Example: the constructor taking an ActivityInjectorComponent sets variant 12, so
                // create(fragment) arrives here and returns a DpadPermissionFragmentInjector built
                // with that component.
                return new DpadPermissionFragmentInjector(appComponent, activityComponent);
            case 13: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector2(appComponent);
            case 14: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector3(appComponent);
            case 15: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector4(appComponent);
            case 16: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionBinder(appComponent);
            case 17: fragment.getClass();
                d_2.s(dependency);
                return new DpadPermissionFragmentInjector5(appComponent);
            case 18: fragment.getClass();
                d_2.s(dependency);
                return new PermissionSettingInjector(appComponent);
            default: fragment.getClass();
                d_2.s(dependency);
                // Reached for any variant outside 0 to 18, such as -1 or 19.
                return new DpadPermissionFragmentInjector6(appComponent);
        }
    }
}
