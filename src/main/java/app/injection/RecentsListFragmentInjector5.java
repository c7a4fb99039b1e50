package app.injection;

import app.injectors.RecentsListMembersInjector;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector5 implements RecentsListMembersInjector {

    public final TabFragmentMapInjector2 helper;

    public RecentsListFragmentInjector5(
            AppComponent component,
            TabFragmentMapInjector2 helper) {
        this.helper = helper;
    }

    private RecentsListFragment injectRecentsListFragment(RecentsListFragment instance) {
        helper.buildProviderMap();
        throw null;
    }

    @Override
    public void injectMembers(Object instance) {
        injectRecentsListFragment((RecentsListFragment) instance);
    }
}
