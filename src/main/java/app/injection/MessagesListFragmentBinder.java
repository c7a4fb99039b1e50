package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;

import app.di.factory.ContextualBinding12;

/**
 * Members injector for MessagesListFragment that depends on a ViewModelFactoryMapFull.
 */
public final class MessagesListFragmentBinder implements ContextualBinding12 {
    public final ViewModelFactoryMapFull hostComponent;

    public MessagesListFragmentBinder(AppComponent2 appComponent, ViewModelFactoryMapFull hostComponent) {
        this.hostComponent = hostComponent;
    }

    @Override
    public final void inject(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        // buildViewModelMap() runs only after the cast succeeds, so an instance of the wrong type leaves the
        // host component untouched.
        hostComponent.buildViewModelMap();
        throw null;
    }
}
