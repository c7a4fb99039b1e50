/*
 * Injects a ChannelListFragment through a, which casts its argument, so any other type throws
 * ClassCastException, and calls buildMap on the TabFragmentInjector9 given to the constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector11 implements ContextualBinding3 {
    public final TabFragmentInjector9 helper;

    public ChannelListFragmentInjector11(AppComponent2 appComponent2, TabFragmentInjector9 tabFragmentInjector9) {
        this.helper = tabFragmentInjector9;
    }

    @Override
    public final void a(Object obj) {
        ChannelListFragment target = (ChannelListFragment) obj;
        helper.buildMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
