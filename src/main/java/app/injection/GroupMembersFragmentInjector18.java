package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

/**
 * Members injector for GroupMembersFragment; builds the injector map
 * of its component and then throws.
 */
public final class GroupMembersFragmentInjector18 implements ContextualBinding10 {
    public final TabFragmentInjectorMapAltFactory handler;

    @Override
    public final void injectMembers(Object instance) {
        // A wrong type fails this cast with ClassCastException. Otherwise buildComponentMap runs,
        // and throw null then raises NullPointerException.
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        this.handler.buildComponentMap();
        throw null;
    }

    public GroupMembersFragmentInjector18(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory handler) {
        this.handler = handler;
    }
}
