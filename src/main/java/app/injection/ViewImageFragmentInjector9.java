/*
 * ViewImageFragment binding of the same shape as the other one: no stored component, and a casts
 * its target, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector9 implements ContextualBinding6 {

    public ViewImageFragmentInjector9(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        ViewImageFragment instance = (ViewImageFragment) target;
        throw null;
    }
}
