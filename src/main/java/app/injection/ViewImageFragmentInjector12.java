/*
 * Binds ViewImageFragment as a ContextualBinding6. The constructor keeps no component, and
 * injectMembers casts its argument, throwing ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector12 implements ContextualBinding6 {
    public ViewImageFragmentInjector12(AppComponent2 component) {}

    @Override
    public void injectMembers(Object viewImagefragment) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) viewImagefragment;
        throw null;
    }
}
