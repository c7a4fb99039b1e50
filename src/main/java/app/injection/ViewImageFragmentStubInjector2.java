package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

/**
 * Members injector for ViewImageFragment that only checks the
 * target type and then throws.
 */
public final class ViewImageFragmentStubInjector2
        implements ContextualBinding6 {
    @Override
    public final void injectMembers(Object instance) {
        // A wrong type fails here with ClassCastException. A ViewImageFragment, or null, reaches
        // throw null and gets NullPointerException.
        ViewImageFragment pttAudioRouteManager =
            (ViewImageFragment) instance;
        throw null;
    }

    public ViewImageFragmentStubInjector2(
            AppComponent2 appComponent) {
    }
}
