/*
 * Injects a GroupListFragment through a MainComponent helper and starts with the helper's
 * buildComponentMap. It is a second ContextualBinding9 for the same fragment type as
 * GroupListFragmentInjector16.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class MainGroupListFragmentInjector implements ContextualBinding9 {

    public final MainComponent helper;

    public MainGroupListFragmentInjector(
            AppComponent2 component,
            MainComponent helper) {
        this.helper = helper;
    }

    private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
        helper.buildComponentMap();
        throw null;
    }

    /**
     * The cast to GroupListFragment comes first, so any other type fails with ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectGroupListFragment((GroupListFragment) instance);
    }
}
