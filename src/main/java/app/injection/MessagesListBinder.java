/*
 * a() casts its argument to MessagesListFragment, failing with ClassCastException before anything
 * else on a wrong type, then calls buildInjector() on the TabFragmentFactoryMap stored at
 * construction and throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListBinder implements ContextualBinding12 {
        public final TabFragmentFactoryMap presenter;
        public MessagesListBinder(final AppComponent2 appComponent, final TabFragmentFactoryMap presenter) {
                this.presenter = presenter;
                }
                 @Override public final void a(final Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
                Object object = presenter.buildInjector();
                throw null;
                }
}
