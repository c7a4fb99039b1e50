/*
 * Implements ContextualBinding3 for ChannelListFragment and keeps only the TabFragmentInjector12
 * it is given, not the container. a casts the bean, calls presenter.createFragmentMap() and
 * discards the result, and only then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentPresenterInjectorTwo implements ContextualBinding3 {
    public final TabFragmentInjector12 presenter;

    public ChannelListFragmentPresenterInjectorTwo(AppComponent2 container,
            TabFragmentInjector12 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object bean) {
        final ChannelListFragment target = (ChannelListFragment) bean;
        presenter.createFragmentMap();
        // Injection through this binding always fails.
        throw null;
    }
}
