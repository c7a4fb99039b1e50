/*
 * Fulfils ContextualBinding10 for GroupMembersFragment using the TabFragmentInjector9 stored at
 * construction: injectFragment casts the argument, has that presenter build its map, and then
 * throws.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersInjector2 implements ContextualBinding10 {
    /**
     * Supplied by the caller; buildMap is the only member used.
     */
    public final TabFragmentInjector9 presenter;

    public GroupMembersInjector2(AppComponent2 appComponent, TabFragmentInjector9 presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void injectFragment(Object arg) {
        GroupMembersFragment injectInstance = (GroupMembersFragment) arg;
        presenter.buildMap();
        // Always throws NullPointerException.
        throw null;
    }
}
