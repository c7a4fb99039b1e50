/*
 * Implements ContextualBinding6 for ViewImageFragment: inject casts the object it receives to
 * ViewImageFragment, so any other type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;
import app.di.factory.ContextualBinding6;

public final class ViewImageInjector7 implements ContextualBinding6 {

    public ViewImageInjector7(final AppComponent2 initializer2) {
    }

    @Override public final void inject(final Object instance) {
        final ViewImageFragment presenter = (ViewImageFragment) instance;
        throw null;
    }
}
