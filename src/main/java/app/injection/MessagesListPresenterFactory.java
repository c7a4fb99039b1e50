/*
 * Chooses and builds the MessagesListFragment member injector that matches the holder it was
 * created with. Each convenience constructor records the holder with a fixed index: 0 to 8 for
 * nine holder types and 9 for TabFragmentComponent. buildInjector later uses that index to cast
 * the stored ContextualBinding4 back to its real type and wrap it, with the AppComponent2, in the
 * matching injector class. selectInjector is the entry point required by a_2 and only delegates to
 * buildInjector.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;
import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding12;
import kb.b_2;
import kb.a_2;

// MessagesListPresenterFactory - a_2 for MessagesListFragment.
public final class MessagesListPresenterFactory implements a_2 {

    /**
     * This field is not final and can change after construction. It must keep naming the same
     * holder type as provider, or the cast in buildInjector throws ClassCastException.
     */
    public int index;
    public final AppComponent2 component;
    public final b_2 factory;
    public final ContextualBinding4 provider;

    /**
     * This is the one constructor that stores a non-null factory: the AppComponent passed as
     * appModule goes into the b_2 slot, and index 9 sends buildInjector to its default branch.
     */
    public MessagesListPresenterFactory(AppComponent2 component, AppComponent appModule, TabFragmentComponent presenterHolder) {
        this(component, appModule, presenterHolder, 9);
    }

    /**
     * This and the other two-argument constructors pass null as the factory, so for indices 0 to 8
     * the factory field is null. Example: built with a MainComponent, index is 5 and buildInjector
     * returns a MessagesListInjectorAlt.
     */
    public MessagesListPresenterFactory(AppComponent2 component, TabFragmentInjector7 component2) {
        this(component, null, component2, 0);
    }

    public MessagesListPresenterFactory(AppComponent2 component, FragmentComponent component2) {
        this(component, null, component2, 1);
    }

    public MessagesListPresenterFactory(AppComponent2 component, TabFragmentInjector9 component2) {
        this(component, null, component2, 2);
    }

    public MessagesListPresenterFactory(AppComponent2 component, TabFragmentInjector12 component2) {
        this(component, null, component2, 3);
    }

    public MessagesListPresenterFactory(AppComponent2 component, FragmentComponent2 component2) {
        this(component, null, component2, 4);
    }

    public MessagesListPresenterFactory(AppComponent2 component, MainComponent presenter) {
        this(component, null, presenter, 5);
    }

    public MessagesListPresenterFactory(AppComponent2 component, FragmentInjectorProvider2 presenter) {
        this(component, null, presenter, 6);
    }

    public MessagesListPresenterFactory(AppComponent2 component, FragmentInjectorComponent presenter) {
        this(component, null, presenter, 7);
    }

    public MessagesListPresenterFactory(AppComponent2 component, TabFragmentInjector2 presenter) {
        this(component, null, presenter, 8);
    }

    /**
     * Stores its arguments unchecked; index and provider must agree as the convenience
     * constructors arrange, since nothing here verifies them.
     */
    public MessagesListPresenterFactory(AppComponent2 component, b_2 factory, ContextualBinding4 provider, int index) {
        this.index = index;
        this.component = component;
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public b_2 selectInjector(Object instance) {
        // All nine cases and the fall-through make the same call, so the result depends only on
        // index as read inside buildInjector, not on this switch.
        switch (index) {
            case 0: return buildInjector((MessagesListFragment) instance);
            case 1: return buildInjector((MessagesListFragment) instance);
            case 2: return buildInjector((MessagesListFragment) instance);
            case 3: return buildInjector((MessagesListFragment) instance);
            case 4: return buildInjector((MessagesListFragment) instance);
            case 5: return buildInjector((MessagesListFragment) instance);
            case 6: return buildInjector((MessagesListFragment) instance);
            case 7: return buildInjector((MessagesListFragment) instance);
            case 8: return buildInjector((MessagesListFragment) instance);
        }
        return buildInjector((MessagesListFragment) instance);
    }

    public ContextualBinding12 buildInjector(MessagesListFragment instance) {
        AppComponent2 component = this.component;
        int index = this.index;
        ContextualBinding4 provider = this.provider;
        b_2 factory = this.factory;
        switch (index) {
            case 0: // TabFragmentInjector7
                // Dereferences the fragment only so that a null instance fails with
                // NullPointerException; the fragment is not otherwise used.
                instance.getClass();
                // Only the nine indexed branches pass the factory to this call; the default branch
                // skips it.
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListPresenterBinder(
                    component,
                    (TabFragmentInjector7) provider
                );
            case 1: // FragmentComponent
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListFragmentAltInjector(
                    component,
                    (FragmentComponent) provider
                );
            case 2: // TabFragmentInjector9
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListFragmentInjectorAlt(
                    component,
                    (TabFragmentInjector9) provider
                );
            case 3: // TabFragmentInjector12
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListFragmentHelperInjector(
                    component,
                    (TabFragmentInjector12) provider
                );
            case 4: // FragmentComponent2
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListBinderB(
                    component,
                    (FragmentComponent2) provider
                );
            case 5: // MainComponent
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListInjectorAlt(
                    component,
                    (MainComponent) provider
                );
            case 6: // FragmentInjectorProvider2
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListHelper(
                    component,
                    (FragmentInjectorProvider2) provider
                );
            case 7: // FragmentInjectorComponent
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListFragmentInjectorTwo(
                    component,
                    (FragmentInjectorComponent) provider
                );
            case 8: // TabFragmentInjector2
                instance.getClass();
                com.bumptech.glide.d_2.s(factory);
                return new MessagesListInjector22(
                    component,
                    (TabFragmentInjector2) provider
                );
            // Reached for index 9 and for any other value outside 0 to 8, so the provider must
            // then be a TabFragmentComponent.
            default: // TabFragmentComponent
                instance.getClass();
                return new MessagesListFragmentFullInjector(
                    component,
                    (TabFragmentComponent) provider
                );
        }
    }
}
