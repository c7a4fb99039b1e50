/*
 * Implements ContextualBinding6 for ViewImageFragment; the constructor takes an AppComponent2 but
 * keeps no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjectorAlt3 implements ContextualBinding6 {

    public ViewImageFragmentInjectorAlt3(
            AppComponent2 component) {
    }

    private ViewImageFragment injectViewImageFragment(ViewImageFragment instance) {
        throw null;
    }

    /**
     * The argument is cast to ViewImageFragment first, so other types fail with
     * ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectViewImageFragment((ViewImageFragment) instance);
    }
}
