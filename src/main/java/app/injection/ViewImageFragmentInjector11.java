/*
 * Accepts an app component without storing it; injectMembers only casts the instance to
 * ViewImageFragment and assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector11 implements ContextualBinding6 {
    public ViewImageFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) instance;
        throw null;
    }
}
