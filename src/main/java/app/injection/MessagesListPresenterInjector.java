/*
 * One of two ContextualBinding12 bindings for MessagesListFragment. This one holds a
 * TabFragmentInjectorFactory2, and injectFragment casts the argument, calls buildComponentMap on
 * it, and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListPresenterInjector implements ContextualBinding12 {
    /**
     * Stored as passed; if it is null, the buildComponentMap call throws NullPointerException.
     */
    public final TabFragmentInjectorFactory2 presenter;

    public MessagesListPresenterInjector(AppComponent2 appComponent, TabFragmentInjectorFactory2 presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void injectFragment(Object arg) {
        MessagesListFragment injectInstance = (MessagesListFragment) arg;
        presenter.buildComponentMap();
        // Always throws NullPointerException.
        throw null;
    }
}
