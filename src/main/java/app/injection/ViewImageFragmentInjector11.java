package app.injection;

import app.injector.ViewImageMembersInjector;
import com.milalia.eptt.android.fragment.ViewImageFragment;

/**
 * Members injector for ViewImageFragment. It takes the app component but does not store it.
 */
public final class ViewImageFragmentInjector11 implements ViewImageMembersInjector {
    public ViewImageFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance of another type makes this cast throw ClassCastException.
        ViewImageFragment viewImageFragment = (ViewImageFragment) instance;
        throw null;
    }
}
