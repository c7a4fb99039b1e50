/*
 * Injector for ChannelListFragment that keeps only the tab helper it is given; a casts its
 * argument first, so a wrong type fails before createInjectorMap runs on the helper.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector7 implements ContextualBinding3 {
    public final TabFragmentComponentLite helper;

    public ChannelListFragmentInjector7(AppComponent2 appComponent, TabFragmentComponentLite tabHelper) {
        this.helper = tabHelper;
    }

    @Override
    public final void a(Object instance) {
        ChannelListFragment f = (ChannelListFragment) instance;
        helper.createInjectorMap();
        throw null;
    }
}
