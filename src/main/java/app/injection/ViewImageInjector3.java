/*
 * Accepts only a ViewImageFragment in injectMembers, failing on any other type with
 * ClassCastException, and sets no field; the constructor discards its AppComponent2.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;
import app.di.factory.ContextualBinding6;

// ViewImageInjector3 - Simple injector for ViewImageFragment.
public final class ViewImageInjector3 implements ContextualBinding6 {

    public ViewImageInjector3(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        ViewImageFragment fragment = (ViewImageFragment) instance;
        throw null;
    }
}
