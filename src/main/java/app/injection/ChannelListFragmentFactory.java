/*
 * Builds the injector for a ChannelListFragment, choosing among ten injector classes by the kind
 * fixed at construction. Each typed constructor pairs one parent component type with a kind from 0
 * to 8, and the AppComponent constructor uses kind 9. a() casts its target and calls create(),
 * which reads kind again and hands AppComponent2, together with parentComponent cast back to the
 * matching type, to the chosen injector.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import app.di.factory.ContextualBinding4;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentFactory implements kb.a_2 {

    /**
     * Selects the branch in create() and must match parentComponent's runtime type; for example,
     * kind 5 casts it to MainComponent. The field is not final, so writing any other value makes
     * that cast throw ClassCastException.
     */
    public int kind;

    public final AppComponent2 component;

    /**
     * Only the AppComponent constructor stores a non-null value here, and every typed constructor
     * passes null.
     */
    public final kb.b_2 parentInjector;

    /**
     * Declared as ContextualBinding4 and narrowed in create() to the parent type that kind stands
     * for.
     */
    public final ContextualBinding4 parentComponent;

    /**
     * Kind 9 reaches create()'s default branch, which builds ChannelListFragmentMembersInjector
     * from wrapped; dependency is kept as parentInjector, but that branch never reads it.
     */
    public ChannelListFragmentFactory(AppComponent2 component, AppComponent dependency, TabFragmentComponent wrapped) {
        this(component, dependency, wrapped, 9);
    }

    @Override
    public kb.b_2 a(Object target) {
        switch (kind) {
            case 0:
                return create((ChannelListFragment) target);
            case 1:
                return create((ChannelListFragment) target);
            case 2:
                return create((ChannelListFragment) target);
            case 3:
                return create((ChannelListFragment) target);
            case 4:
                return create((ChannelListFragment) target);
            case 5:
                return create((ChannelListFragment) target);
            case 6:
                return create((ChannelListFragment) target);
            case 7:
                return create((ChannelListFragment) target);
            case 8:
                return create((ChannelListFragment) target);
            default:
                return create((ChannelListFragment) target);
        }
    }

    /**
     * Copies the fields to locals and returns a new injector on each call; the fragment is only
     * checked for null and is not passed on.
     */
    public final ContextualBinding3 create(ChannelListFragment fragment) {
        AppComponent2 component = this.component;
        int kind = this.kind;
        ContextualBinding4 parentComponent = this.parentComponent;
        kb.b_2 parentInjector = this.parentInjector;
        // each branch rejects a null fragment through getClass()
        switch (kind) {
            case 0:
                {
                    fragment.getClass();
                    // For kinds set by a typed constructor, parentInjector is the null stored
                    // there.
                    com.bumptech.glide.d_2.s(parentInjector);
                    TabFragmentInjector7 parent = (TabFragmentInjector7) parentComponent;
                    return new ChannelListInjectorB2(component, parent);
                }
            case 1:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    TabFragmentInjector9 parent = (TabFragmentInjector9) parentComponent;
                    return new ChannelListFragmentInjector11(component, parent);
                }
            case 2:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    FragmentComponent parent = (FragmentComponent) parentComponent;
                    return new ChannelListBinderTwo(component, parent);
                }
            case 3:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    TabFragmentInjector12 parent = (TabFragmentInjector12) parentComponent;
                    return new ChannelListFragmentPresenterInjectorTwo(component, parent);
                }
            case 4:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    FragmentInjectorProvider2 parent = (FragmentInjectorProvider2) parentComponent;
                    return new ChannelListRetainer(component, parent);
                }
            case 5:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    MainComponent parent = (MainComponent) parentComponent;
                    return new ChannelListStoreInjector(component, parent);
                }
            case 6:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    FragmentInjectorComponent parent = (FragmentInjectorComponent) parentComponent;
                    return new ChannelListFragmentInjectorB(component, parent);
                }
            case 7:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    FragmentComponent2 parent = (FragmentComponent2) parentComponent;
                    return new ChannelListFragmentInjectorB3(component, parent);
                }
            case 8:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    TabFragmentInjector2 parent = (TabFragmentInjector2) parentComponent;
                    return new ChannelListSourceInjector(component, parent);
                }
            // Reached for kind 9 and any value outside 0 to 8, e.g. -3 or 12; parentComponent must
            // then be a TabFragmentComponent, or the cast throws ClassCastException.
            default:
                {
                    fragment.getClass();
                    TabFragmentComponent parent = (TabFragmentComponent) parentComponent;
                    return new ChannelListFragmentMembersInjector(component, parent);
                }
        }
    }

    /**
     * The typed constructors below each pin one kind to one parent type, from 0 for
     * TabFragmentInjector7 to 8 for TabFragmentInjector2.
     */
    public ChannelListFragmentFactory(AppComponent2 component, TabFragmentInjector7 binding) {
        this(component, null, binding, 0);
    }

    public ChannelListFragmentFactory(AppComponent2 component, TabFragmentInjector9 binding) {
        this(component, null, binding, 1);
    }

    public ChannelListFragmentFactory(AppComponent2 component, FragmentComponent subcomponent) {
        this(component, null, subcomponent, 2);
    }

    public ChannelListFragmentFactory(AppComponent2 component, TabFragmentInjector12 child) {
        this(component, null, child, 3);
    }

    public ChannelListFragmentFactory(AppComponent2 component, FragmentInjectorProvider2 binding) {
        this(component, null, binding, 4);
    }

    public ChannelListFragmentFactory(AppComponent2 component, MainComponent module) {
        this(component, null, module, 5);
    }

    public ChannelListFragmentFactory(AppComponent2 component, FragmentInjectorComponent binding) {
        this(component, null, binding, 6);
    }

    public ChannelListFragmentFactory(AppComponent2 component, FragmentComponent2 module) {
        this(component, null, module, 7);
    }

    public ChannelListFragmentFactory(AppComponent2 component, TabFragmentInjector2 argument) {
        this(component, null, argument, 8);
    }

    /**
     * Stores values without checks, so only the callers above keep kind and parentComponent
     * matched.
     */
    public ChannelListFragmentFactory(AppComponent2 component, kb.b_2 parentInjector, ContextualBinding4 parentComponent, int kind) {
        this.kind = kind;
        this.component = component;
        this.parentInjector = parentInjector;
        this.parentComponent = parentComponent;
    }
}
