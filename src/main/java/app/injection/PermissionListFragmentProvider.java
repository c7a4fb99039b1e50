/*
 * Builds a new ContextualBinding28 injector for a PermissionListFragment, choosing the class by an
 * int kind set at construction. createCreator casts the target and forwards it, and
 * createFragmentInjector null-checks the fragment with getClass(). For kinds 0 to 8 it calls d_2.s
 * on the dependency and builds an injector from the component alone. The default branch, reached
 * by kind 9 from the AppComponent constructor and by any out-of-range kind, casts the dependency
 * to AppComponent and passes it with the component to PermissionListFragmentMembersInjector.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;
import app.di.factory.ContextualBinding28;
import kb.b_2;
import kb.a_2;

public final class PermissionListFragmentProvider implements a_2 {
    /**
     * Public and mutable, and read again on each createFragmentInjector call.
     */
    public int kind;
    public final AppComponent2 component;
    public final b_2 dependency;

    @Override
    public final b_2 createCreator(Object target) {
        // Cases 0 to 8 and default are identical, so the kind has no effect at this step; a target
        // of another type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 1: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 2: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 3: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 4: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 5: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 6: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 7: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            case 8: {
                return createFragmentInjector((PermissionListFragment)target);
            }
            default: {
                return createFragmentInjector((PermissionListFragment)target);
            }
        }
    }

    /**
     * Example: new PermissionListFragmentProvider(c, a) sets kind 9, which has no case label, so
     * createCreator(fragment) returns new PermissionListFragmentMembersInjector(c, a).
     */
    public PermissionListFragmentProvider(AppComponent2 appComponent, AppComponent appComponent2) {
        this.kind = 9;
        this.component = appComponent;
        this.dependency = appComponent2;
    }

    public final ContextualBinding28 createFragmentInjector(PermissionListFragment fragment) {
        switch (this.kind) {
            case 0: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentInjectorB3(this.component);
            }
            case 1: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentInjectorTwo(this.component);
            }
            case 2: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentInjectorB4(this.component);
            }
            case 3: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListInjectorB2(this.component);
            }
            case 4: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListInjector(this.component);
            }
            case 5: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListInjectorB(this.component);
            }
            case 6: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentStubInjector(this.component);
            }
            case 7: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentInjector22(this.component);
            }
            case 8: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new PermissionListFragmentInjectorB(this.component);
            }
            // Besides kind 9, a kind such as 19 or -1 passed to the three-argument constructor
            // also lands here. It then casts the dependency, failing with ClassCastException if
            // that is not an AppComponent.
            default: {
                fragment.getClass();
                AppComponent appComponent = (AppComponent) this.dependency;
                return new PermissionListFragmentMembersInjector(this.component, appComponent);
            }
        }

    }

    /**
     * No range check on the kind; values outside 0 to 8 take the default branch.
     */
    public PermissionListFragmentProvider(AppComponent2 appComponent, b_2 androidInjector, int i) {
        this.kind = i;
        this.component = appComponent;
        this.dependency = androidInjector;
    }
}
