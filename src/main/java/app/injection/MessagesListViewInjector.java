/*
 * Second ContextualBinding12 binding for MessagesListFragment, with the same flow as the
 * presenter-based one but holding a TabFragmentInjectorMapAltFactory, whose buildComponentMap runs
 * after a successful cast.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListViewInjector implements ContextualBinding12 {
    /**
     * Set once from the constructor; it must be non-null for injection to get past
     * buildComponentMap.
     */
    public final TabFragmentInjectorMapAltFactory presenter;

    public MessagesListViewInjector(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory presenter) {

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
