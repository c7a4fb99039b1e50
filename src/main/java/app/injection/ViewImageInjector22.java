/*
 * Stores nothing from the AppComponent2 it receives; a casts the given object to
 * ViewImageFragment, failing with ClassCastException for other classes.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector22 implements ContextualBinding6 {
    public ViewImageInjector22(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) obj;
        throw null;
    }
}
