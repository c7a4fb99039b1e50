/*
 * Implements ContextualBinding3 for ChannelListFragment and stores only the TabFragmentInjector13
 * it is given; appDI is dropped. a casts the bean, calls presenter.buildBindingMap() without using
 * the result, and then throws, so that call's work still runs first.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentPresenterInjector implements ContextualBinding3 {
    public final TabFragmentInjector13 presenter;

    public ChannelListFragmentPresenterInjector(final AppComponent2 appDI, final TabFragmentInjector13 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(final Object bean) {
        final ChannelListFragment target = (ChannelListFragment) bean;
        presenter.buildBindingMap();
        // Injection through this binding always fails.
        throw null;
    }
}
