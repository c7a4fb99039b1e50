/*
 * ContextualBinding6 injector for ViewImageFragment; it stores nothing from AppComponent2, and
 * inject casts its argument, so other types raise ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageInjector2 implements ContextualBinding6 {
    public ViewImageInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ViewImageFragment fragment = (ViewImageFragment) instance;
        throw null;
    }
}
