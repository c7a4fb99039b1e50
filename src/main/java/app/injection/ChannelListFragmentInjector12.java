/*
 * Binding for ChannelListFragment that keeps only the FragmentFactoryMap helper; a casts the
 * instance, so other types raise ClassCastException, and calls buildInjector on the helper,
 * dropping what it returns.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector12 implements ContextualBinding3 {
    public final FragmentFactoryMap helper;

    public ChannelListFragmentInjector12(AppComponent2 appComponent, FragmentFactoryMap fragmentFactoryMap) {
        this.helper = fragmentFactoryMap;
    }

    @Override
    public final void a(Object instance) {
        ChannelListFragment channelListFragment = (ChannelListFragment) instance;
        this.helper.buildInjector();
        // Always fails with a NullPointerException.
        throw null;
    }
}
