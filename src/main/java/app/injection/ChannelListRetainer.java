/*
 * Keeps only the FragmentInjectorProvider2 given at construction; the AppComponent2 argument is
 * not stored. a() casts its argument to ChannelListFragment, calls createInjectorMap() on the
 * provider, then ends with throw null, so no call returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListRetainer implements ContextualBinding3 {
    public final FragmentInjectorProvider2 retainedSource;

    public ChannelListRetainer(AppComponent2 appComponent, FragmentInjectorProvider2 fragmentInjectorProvider2) {
        this.retainedSource = fragmentInjectorProvider2;
    }


    @Override
    public void a(Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
        this.retainedSource.createInjectorMap();
        throw null;
    }
}
