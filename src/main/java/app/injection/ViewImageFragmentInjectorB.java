/*
 * A second ContextualBinding6 implementation for ViewImageFragment, constructed from an
 * AppComponent2; its injectMembers starts with a cast.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjectorB implements ContextualBinding6 {
    public ViewImageFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Only a ViewImageFragment or null gets past this cast.
        ViewImageFragment target = (ViewImageFragment) instance;
        throw null;
    }
}
