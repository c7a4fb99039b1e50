/*
 * inject casts its argument to GroupMembersFragment and calls buildViewModelMap on the
 * ViewModelFactoryMapFull given at construction, dropping the result. It then throws a
 * NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersInjector6 implements ContextualBinding10 {

    @Override
    public void inject(Object o) {
        GroupMembersFragment fragment = (GroupMembersFragment) o;
        this.membersScope.buildViewModelMap();
        throw null;
    }
    public final ViewModelFactoryMapFull membersScope;
    public GroupMembersInjector6(AppComponent2 component,ViewModelFactoryMapFull membersScope ) {

        this.membersScope = membersScope;
    }
}
