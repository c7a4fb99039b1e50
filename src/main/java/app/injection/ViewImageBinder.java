/*
 * a() casts its argument to ViewImageFragment, raising ClassCastException for other types, and
 * then throws NullPointerException, so it never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageBinder implements ContextualBinding6 {
                public ViewImageBinder(final AppComponent2 appComponent) {
        }

    @Override
    public final void a(final Object instance) {
    ViewImageFragment fragment = (ViewImageFragment) instance;
                throw null;
                }
}
