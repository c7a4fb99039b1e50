package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

import fragmentinjectors.RecentsListFragmentMembersInjector;

/**
 * Members injector for RecentsListFragment that keeps the host component supplied at construction.
 */
public final class RecentsListFragmentBinder implements RecentsListFragmentMembersInjector {
    public final RecentsListHostComponent hostComponent;

    public RecentsListFragmentBinder(AppComponent appComponent, RecentsListHostComponent hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        // The cast runs before prepare(), so a mistyped instance throws ClassCastException without
        // touching hostComponent.
        hostComponent.prepare();
        throw null;
    }
}
