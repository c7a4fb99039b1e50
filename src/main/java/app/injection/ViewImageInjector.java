/*
 * Fulfils ContextualBinding6 for ViewImageFragment; the argument is cast first, so a different
 * type raises ClassCastException while null reaches the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector implements ContextualBinding6 {

    public ViewImageInjector(AppComponent2 appComponent) {

    }

    @Override
    public final void injectFragment(Object arg) {
        ViewImageFragment injectInstance = (ViewImageFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
