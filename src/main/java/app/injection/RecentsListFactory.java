/*
 * Ties each of ten component types to a kind code at construction. On every selectFactory call it
 * casts the argument to RecentsListFragment and returns a new ContextualBinding7 built from the
 * app component and the stored component, cast back to its type. The nine single-module
 * constructors pass kinds 0 to 8 with a null provider, and the three-argument one passes kind 9
 * with the parent as provider.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding7;
import kb.a_2;
import kb.b_2;
import com.milalia.eptt.android.fragment.RecentsListFragment;

/** Creates the RecentsListFragment injector for the component selected by kind. */
public final class RecentsListFactory implements a_2 {
    /**
     * Not final; createPresenter casts component according to the current value, so a kind that no
     * longer matches the stored component fails with ClassCastException.
     */
    public int kind;
    public final AppComponent2 app;
    public final ContextualBinding4 component;
    /**
     * Null for kinds 0 to 8; only the kind-9 constructor supplies one.
     */
    public final b_2 provider;

    public RecentsListFactory(AppComponent2 appComponent,
                              AppComponent parent,
                              TabFragmentComponent module) {
        // The AppComponent must be a b_2 and the TabFragmentComponent a ContextualBinding4,
        // because the four-argument constructor takes them as those types; kind 9 lands in
        // createPresenter's default branch.
        this(appComponent, parent, module, 9);
    }

    public RecentsListFactory(AppComponent2 appComponent,
                              TabFragmentInjector7 module) {
        this(appComponent, null, module, 0);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              FragmentComponent module) {
        this(appComponent, null, module, 1);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              TabFragmentInjector9 module) {
        this(appComponent, null, module, 2);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              TabFragmentInjector12 module) {
        this(appComponent, null, module, 3);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              FragmentComponent2 module) {
        this(appComponent, null, module, 4);
    }



    public RecentsListFactory(AppComponent2 appComponent,
                              MainComponent module) {
        this(appComponent, null, module, 5);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              FragmentInjectorProvider2 module) {
        this(appComponent, null, module, 6);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              FragmentInjectorComponent module) {
        this(appComponent, null, module, 7);
    }


    public RecentsListFactory(AppComponent2 appComponent,
                              TabFragmentInjector2 module) {
        this(appComponent, null, module, 8);
    }

    /**
     * Only stores values; no check ties kind to the runtime type of component, so a mismatched
     * pair surfaces later as a ClassCastException in createPresenter.
     */
    public RecentsListFactory(AppComponent2 app, b_2 provider, ContextualBinding4 component, int kind) {
        this.kind = kind;
        this.app = app;
        this.provider = provider;
        this.component = component;
    }

    @Override
    public final b_2 selectFactory(Object arg) {


        // Every kind, including 9 and any value outside 0 to 9, reaches the same return, because
        // default shares the case group.
        switch (kind) {

            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // The cast rejects any non-RecentsListFragment argument with ClassCastException;
                // the ContextualBinding7 result is returned as a b_2.
                return createPresenter((RecentsListFragment) arg);

        }
    }

    public final ContextualBinding7 createPresenter(RecentsListFragment instance) {
        ContextualBinding7 result = null;

        // Example: built with a MainComponent, kind is 5, so component is cast back to
        // MainComponent and a new RecentsListFragmentInjectorAlt is returned; every call creates a
        // fresh injector.
        switch (kind) {
            case 5:
                // getClass() makes a null fragment throw NullPointerException before any injector
                // is built, and every branch does this first.
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListFragmentInjectorAlt(app, (MainComponent) component);
                break;

            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListInjectorAlt(app, (TabFragmentInjector2) component);
                break;
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListFragmentAltInjector(app, (FragmentComponent2) component);
                break;

            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListFragmentHelperInjector(app, (FragmentInjectorProvider2) component);
                break;

            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListPresenterBinder(app, (TabFragmentInjector12) component);
                break;

            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListInjector4(app, (TabFragmentInjector9) component);
                break;

            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListBinderB(app, (FragmentInjectorComponent) component);
                break;

            case 0:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListFragmentInjectorB(app, (TabFragmentInjector7) component);
                break;

            case 1:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                result = new RecentsListSourceInjector(app, (FragmentComponent) component);
                break;

            // Reached for kind 9 and any unlisted value; unlike the numbered cases it makes no
            // d_2.s call, and it casts component to TabFragmentComponent.
            default:
                instance.getClass();
                result = new RecentsListInjector5(app, (TabFragmentComponent) component);
                break;
        }
        return result;
    }

}
