/*
 * Implements ContextualBinding6 for ViewImageFragment: a() casts its argument to
 * ViewImageFragment, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector4 implements ContextualBinding6 {
    public ViewImageInjector4(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding6
    public final void a(Object obj) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) obj;
        throw null;
    }
}
