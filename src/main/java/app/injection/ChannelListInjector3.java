/*
 * Binds a ChannelListFragment for ContextualBinding3. bind casts its argument, then asks the
 * TabFragmentMapInjector2 handed in at construction to run buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector3 implements ContextualBinding3 {

    public final TabFragmentMapInjector2 channelController;

    public ChannelListInjector3(AppComponent2 appComponent, TabFragmentMapInjector2 channelController) {
        this.channelController = channelController;
    }

    @Override
    public void bind(Object arg0) {
        ChannelListFragment fragment = (ChannelListFragment) arg0;

        channelController.buildProviderMap();
        throw null;
    }
}
