package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

import app.di.factory.ContextualBinding7;

/**
 * Same shape as RecentsListFragmentBinder, but depends on a RecentsListPresenterComponent.
 */
public final class RecentsListPresenterBinder implements ContextualBinding7 {
    public final RecentsListPresenterComponent hostComponent;

    public RecentsListPresenterBinder(AppComponent2 appComponent, RecentsListPresenterComponent hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        // prepare() is reached only when the instance is a RecentsListFragment or null, because
        // the cast fails first otherwise.
        hostComponent.prepare();
        throw null;
    }
}
