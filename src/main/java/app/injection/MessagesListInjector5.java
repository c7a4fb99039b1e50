/*
 * Follows the same steps over a TabFragmentInjector4: a casts its argument to
 * MessagesListFragment, then calls buildInjectorMap on the stored presenter, and the AppComponent2
 * is dropped.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListInjector5 implements ContextualBinding12 {
    public final TabFragmentInjector4 presenter;

    public MessagesListInjector5(AppComponent2 appComponent, TabFragmentInjector4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        this.presenter.buildInjectorMap();
        throw null;
    }
}
