package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;

import app.di.factory.ContextualBinding12;

/**
 * Same shape as MessagesListFragmentBinder, but holds a MessagesListPresenterComponent instead of
 * the host component.
 */
public final class MessagesListPresenterBinder implements ContextualBinding12 {
    public final MessagesListPresenterComponent hostComponent;

    public MessagesListPresenterBinder(AppComponent appComponent, MessagesListPresenterComponent hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        // prepare() is reached only when the instance is a MessagesListFragment or null, because
        // the cast fails first otherwise.
        hostComponent.prepare();
        throw null;
    }
}
