/*
 * Member injector for GroupMembersFragment: it casts the instance, then has the
 * ViewModelFactoryMapPartial passed to its constructor build its view-model map.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector9 implements ContextualBinding10 {
    public final ViewModelFactoryMapPartial memberHelper;

    public GroupMembersFragmentInjector9(AppComponent2 component, ViewModelFactoryMapPartial memberHelper) {
        this.memberHelper = memberHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        // The map is requested on every injection, since this class caches no result.
        memberHelper.buildViewModelMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
