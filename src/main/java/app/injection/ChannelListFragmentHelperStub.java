/*
 * For a ChannelListFragment, a() casts the argument, calls buildProviderMap() on the stored
 * TabFragmentInjector6 and then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentHelperStub implements ContextualBinding3 {
    public final TabFragmentInjector6 helper;
    public ChannelListFragmentHelperStub(AppComponent2 dependencyRoot, TabFragmentInjector6 helper) { this.helper = helper; }
    @Override public void a(Object obj) { ChannelListFragment target = (ChannelListFragment) obj; helper.buildProviderMap(); throw null; }
}
