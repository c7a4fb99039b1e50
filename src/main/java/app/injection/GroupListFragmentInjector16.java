/*
 * Injects a GroupListFragment through a TabFragmentInjector14 helper and starts by calling the
 * helper's createMapFactory.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector16 implements ContextualBinding9 {

    public final TabFragmentInjector14 helper;

    public GroupListFragmentInjector16(
            AppComponent2 component,
            TabFragmentInjector14 helper) {
        this.helper = helper;
    }

    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
        helper.createMapFactory();
        throw null;
    }

    /**
     * A non-GroupListFragment argument fails the cast with ClassCastException before the helper is
     * called.
     */
    @Override
    public void injectMembers(Object instance) {
        injectGroupListFragment((GroupListFragment) instance);
    }
}
