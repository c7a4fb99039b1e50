/*
 * Builds the per-fragment injector for GroupListFragment, choosing among ten injector classes by
 * the variant set at construction. Each single-type constructor pairs one parent type with a fixed
 * variant from 0 to 8, the three-argument constructor uses 9, and the four-argument constructor
 * lets the caller pick any variant. create hands the fragment to createInjector, which null-checks
 * it, casts argument back to the type that variant expects and builds the injector from component
 * and that argument.
 */
package app.injection;

import kb.b_2;
import kb.a_2;
import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding9;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.GroupListFragment;
import java.util.Objects;

/**
 * Creates the GroupListFragment injector for the parent component it was built with.
 */
public final class GroupListFragmentFactory implements a_2<GroupListFragment> {
    // Selects the type of argument and the injector that createInjector builds
    public int variant;
    /**
     * Shared by every injector this factory builds; each branch passes it unchanged as the
     * injector's first constructor argument.
     */
    public final AppComponent2 component;
    /**
     * Declared as ContextualBinding4 so one field can hold every parent type the constructors
     * accept; createInjector gets the concrete type back through a cast chosen by variant.
     */
    public final ContextualBinding4 argument;
    /**
     * Only the three- and four-argument constructors set this; every single-type constructor
     * leaves it null.
     */
    public final b_2 provider;

    /**
     * Variant 9 sends createInjector to its default branch, which builds
     * GroupListFragmentInjector9 from arg cast to TabFragmentComponent; the AppComponent is stored
     * as provider.
     */
    public GroupListFragmentFactory(AppComponent2 component, AppComponent provider, TabFragmentComponent arg) {
        this(component, provider, arg, 9);
    }

    /**
     * Each of variants 0 to 8 has a constructor taking the one parent type that its branch casts
     * to, so the cast in that branch holds as long as variant is left unchanged.
     */
    public GroupListFragmentFactory(AppComponent2 component, TabFragmentInjector7 arg) {
        this.variant = 0;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, FragmentComponent arg) {
        this.variant = 1;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, TabFragmentInjector9 arg) {
        this.variant = 2;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, TabFragmentInjector12 arg) {
        this.variant = 3;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, FragmentComponent2 arg) {
        this.variant = 4;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, MainComponent arg) {
        this.variant = 5;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, FragmentInjectorProvider2 arg) {
        this.variant = 6;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, FragmentInjectorComponent arg) {
        this.variant = 7;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }
    
    public GroupListFragmentFactory(AppComponent2 component, TabFragmentInjector2 arg) {
        this.variant = 8;
        this.component = component;
        this.argument = arg;
        this.provider = null;
    }

    /**
     * Nothing here ties variant to arg's type: with variant 2 and an arg that is not a
     * TabFragmentInjector9, createInjector throws ClassCastException, and any value other than 0
     * to 8 takes the default branch and casts to TabFragmentComponent.
     */
    public GroupListFragmentFactory(AppComponent2 component, b_2 provider, ContextualBinding4 arg, int variant) {
        this.variant = variant;
        this.component = component;
        this.argument = arg;
        this.provider = provider;
    }

    /**
     * create returns createInjector's result unchanged, which compiles only because a
     * ContextualBinding9 is a b_2.
     */
    @Override
    public final b_2 create(GroupListFragment arg0) {
        return createInjector(arg0);
    }
    
    /**
     * Example: a factory made with (component, appComponent, tabComponent) has variant 9, matches
     * no case, null-checks the fragment and returns new GroupListFragmentInjector9(component,
     * tabComponent).
     */
    public final ContextualBinding9 createInjector(GroupListFragment fragment) {
        switch (variant) {
            case 0:
                // A null fragment throws NullPointerException here, before provider is touched or
                // any injector is built.
                Objects.requireNonNull(fragment);
                // Only branches 0 to 8 pass provider to d_2.s; the default branch skips this call.
                d_2.s(provider);
                return new GroupListFragmentPlaceholder(component, (TabFragmentInjector7) argument);
            case 1:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListInjectorTwo(component, (FragmentComponent) argument);
            case 2:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListBinder2(component, (TabFragmentInjector9) argument);
            case 3:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListFragmentInjectorTwo(component, (TabFragmentInjector12) argument);
            case 4:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListInjector22(component, (FragmentComponent2) argument);
            case 5:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new MainGroupListFragmentInjector(component, (MainComponent) argument);
            case 6:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListFragmentActionInjector(component, (FragmentInjectorProvider2) argument);
            case 7:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListFragmentInjectorAlt3(component, (FragmentInjectorComponent) argument);
            case 8:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new GroupListFragmentInjectorB2(component, (TabFragmentInjector2) argument);
            // Catches 9, negative values and any other int outside 0 to 8.
            default:
                Objects.requireNonNull(fragment);
                return new GroupListFragmentInjector9(component, (TabFragmentComponent) argument);
        }
    }
}
