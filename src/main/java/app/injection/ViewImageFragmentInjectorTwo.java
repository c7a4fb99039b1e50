/*
 * Member injector for ViewImageFragment with the same two steps as ViewImageFragmentInjector5: a
 * cast that rejects other non-null types, then the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjectorTwo implements ContextualBinding6 {
    public ViewImageFragmentInjectorTwo(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        ViewImageFragment fragment = (ViewImageFragment) instance;
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
