package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

/**
 * Members injector for RecentsListFragment; builds the injector map
 * of its holder and then throws.
 */
public final class RecentsListFragmentInjector10 implements ContextualBinding7 {
    public final TabFragmentComponentLite holder;

    /** Stores the provided lite holder reference. */
    public RecentsListFragmentInjector10(AppComponent2 appComponent,
            TabFragmentComponentLite holder) {
        this.holder = holder;
    }

    @Override
    public final void injectMembers(Object instance) {
        RecentsListFragment a2StateManager =
            (RecentsListFragment) instance;
        this.holder.createInjectorMap();
        throw null;
    }
}
