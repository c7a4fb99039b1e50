package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

import app.di.factory.ContextualBinding7;

/**
 * Members injector for RecentsListFragment that keeps the host component supplied at construction.
 */
public final class RecentsListFragmentBinder implements ContextualBinding7 {
    public final TabFragmentInjector13 hostComponent;

    public RecentsListFragmentBinder(AppComponent2 appComponent, TabFragmentInjector13 hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        // The cast runs before buildBindingMap(), so a mistyped instance throws ClassCastException without
        // touching hostComponent.
        hostComponent.buildBindingMap();
        throw null;
    }
}
