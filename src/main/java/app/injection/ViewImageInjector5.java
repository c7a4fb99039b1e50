/*
 * Matches ViewImageInjector22 exactly: it ignores its AppComponent2, and a casts its argument to
 * ViewImageFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector5 implements ContextualBinding6 {
    public ViewImageInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) obj;
        throw null;
    }
}
