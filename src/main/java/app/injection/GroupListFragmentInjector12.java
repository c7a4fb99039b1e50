/*
 * Injection entry for GroupListFragment that keeps only the ViewModelFactoryMapPartial it is
 * given. a() casts its argument, so any other type throws ClassCastException, and then asks that
 * helper to build its view-model map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector12 implements ContextualBinding9 {
    public final ViewModelFactoryMapPartial helper;

    public GroupListFragmentInjector12(AppComponent2 appComponent2, ViewModelFactoryMapPartial viewModelFactoryMapPartial) {
        this.helper = viewModelFactoryMapPartial;
    }

    @Override
    public final void a(Object obj) {
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.helper.buildViewModelMap();
        throw null;
    }
}
