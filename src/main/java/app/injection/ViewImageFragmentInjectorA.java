/*
 * Implements ContextualBinding6's injectMembers for ViewImageFragment, casting the Object argument
 * to ViewImageFragment on entry.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjectorA implements ContextualBinding6 {
    public ViewImageFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Other runtime types throw ClassCastException here.
        ViewImageFragment target = (ViewImageFragment) instance;
        throw null;
    }
}
