package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentStubInjector implements app.di.factory.ContextualBinding6 {

    public ViewImageFragmentStubInjector(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        // The cast accepts only a ViewImageFragment or null; any other argument throws
        // ClassCastException here.
        ViewImageFragment fragment = (ViewImageFragment) arg;
        throw null;
    }
}
