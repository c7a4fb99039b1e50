/*
 * Same flow as ChannelListBinder3 but with a FragmentComponent: a() casts to ChannelListFragment,
 * calls buildClassMap() on the stored component, then throws NullPointerException; a null
 * component fails at that call.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListBinderTwo implements ContextualBinding3 {
        public final FragmentComponent presenter;
        public ChannelListBinderTwo(final AppComponent2 appComponent, final FragmentComponent presenter) {
                this.presenter = presenter;
                }
                 @Override public final void a(final Object instance) {
        ChannelListFragment fragment = (ChannelListFragment) instance;
                Object object = presenter.buildClassMap();
                throw null;
                }
}
