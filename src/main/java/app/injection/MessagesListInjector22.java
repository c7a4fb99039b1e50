/*
 * Stores a TabFragmentInjector2; a casts the object to MessagesListFragment before calling
 * buildInjectorMap, so a null presenter or a wrong type fails in a, not at construction.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListInjector22 implements ContextualBinding12 {
    public final TabFragmentInjector2 presenter;

    public MessagesListInjector22(AppComponent2 appComponent, TabFragmentInjector2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        presenter.buildInjectorMap();
        throw null;
    }
}
