package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;

import app.di.factory.ContextualBinding12;

/**
 * Same shape as MessagesListFragmentBinder, but holds a TabFragmentInjector7 instead of
 * the host component.
 */
public final class MessagesListPresenterBinder implements ContextualBinding12 {
    public final TabFragmentInjector7 hostComponent;

    public MessagesListPresenterBinder(AppComponent2 appComponent, TabFragmentInjector7 hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        // buildBindingMap() is reached only when the instance is a MessagesListFragment or null, because
        // the cast fails first otherwise.
        hostComponent.buildBindingMap();
        throw null;
    }
}
