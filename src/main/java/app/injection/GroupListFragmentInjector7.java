/*
 * Member injector for GroupListFragment that hands its work to a TabFragmentInjector6 supplied at
 * construction instead of reading the component itself.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector7 implements ContextualBinding9 {
    public final TabFragmentInjector6 groupHelper;

    public GroupListFragmentInjector7(AppComponent2 component, TabFragmentInjector6 groupHelper) {
        this.groupHelper = groupHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        GroupListFragment fragment = (GroupListFragment) instance;
        // TabFragmentInjector6.buildProviderMap never returns normally, so control leaves this
        // method at this call.
        groupHelper.buildProviderMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
