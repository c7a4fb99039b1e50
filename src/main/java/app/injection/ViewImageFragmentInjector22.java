/*
 * ViewImageFragment binding whose constructor ignores its AppComponent2. Its a method casts the
 * target to ViewImageFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector22 implements ContextualBinding6 {

    public ViewImageFragmentInjector22(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        ViewImageFragment instance = (ViewImageFragment) target;
        throw null;
    }
}
