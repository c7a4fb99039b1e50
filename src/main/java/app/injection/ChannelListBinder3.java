/*
 * a() casts its argument to ChannelListFragment, so a wrong type throws ClassCastException before
 * anything else runs, then calls createFactoryMap() on the TabFragmentInjector8 kept from
 * construction and throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListBinder3 implements ContextualBinding3 {
        public final TabFragmentInjector8 presenter;
        public ChannelListBinder3(final AppComponent2 appComponent, final TabFragmentInjector8 presenter) {
                this.presenter = presenter;
                }
                 @Override public final void a(final Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
                Object object = presenter.createFactoryMap();
                throw null;
                }
}
