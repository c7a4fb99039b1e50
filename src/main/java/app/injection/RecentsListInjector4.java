package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import app.di.factory.ContextualBinding7;

// RecentsListInjector4 - Simple injector for RecentsListFragment.
public final class RecentsListInjector4 implements ContextualBinding7 {

    public final TabFragmentInjector9 presenter;

    /**
     * component is not kept; only presenter is stored.
     */
    public RecentsListInjector4(AppComponent2 component, TabFragmentInjector9 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        // buildMap's result is dropped. The throw makes every injection end with
        // NullPointerException.
        RecentsListFragment fragment = (RecentsListFragment) instance;
        presenter.buildMap();
        throw null;
    }
}
