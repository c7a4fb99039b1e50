/*
 * Binds ChannelListFragment to ContextualBinding3. The constructor keeps only the
 * TabFragmentMapInjector3, and a() casts its argument, so other types throw ClassCastException,
 * then calls createMapFactory on it without keeping the result; no fragment field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector6 implements ContextualBinding3 {
    public final TabFragmentMapInjector3 tabFragmentMapInjector3;

    public ChannelListFragmentInjector6(AppComponent2 appComponent2, TabFragmentMapInjector3 tabFragmentMapInjector3) {
        this.tabFragmentMapInjector3 = tabFragmentMapInjector3;
    }

    @Override
    public void a(Object obj) {
        ChannelListFragment channelListFragment = (ChannelListFragment) obj;
        tabFragmentMapInjector3.createMapFactory();
        throw new NullPointerException();
    }
}
