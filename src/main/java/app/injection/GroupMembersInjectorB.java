/*
 * inject casts its argument to GroupMembersFragment and calls buildBindingMap on the
 * TabFragmentInjector7 given at construction, dropping the result. It then throws a
 * NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersInjectorB implements ContextualBinding10 {

    @Override
    public void inject(Object o) {
        GroupMembersFragment fragment = (GroupMembersFragment) o;
        this.scope.buildBindingMap();
        throw null;
    }
    public final TabFragmentInjector7 scope;
    public GroupMembersInjectorB(AppComponent2 component,TabFragmentInjector7 scope ) {

        this.scope = scope;
    }
}
