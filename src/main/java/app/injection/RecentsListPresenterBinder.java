package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

import app.di.factory.ContextualBinding7;

/**
 * Same shape as RecentsListFragmentBinder, but depends on a TabFragmentInjector12.
 */
public final class RecentsListPresenterBinder implements ContextualBinding7 {
    public final TabFragmentInjector12 hostComponent;

    public RecentsListPresenterBinder(AppComponent2 appComponent, TabFragmentInjector12 hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        // createFragmentMap() is reached only when the instance is a RecentsListFragment or null, because
        // the cast fails first otherwise.
        hostComponent.createFragmentMap();
        throw null;
    }
}
