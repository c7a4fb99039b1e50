/*
 * Members injector for ViewImageFragment under ContextualBinding6; inject casts its Object
 * argument, so any other non-null type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;

import app.di.factory.ContextualBinding6;

public final class ViewImageFragmentBinder implements ContextualBinding6 {
    public ViewImageFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        ViewImageFragment fragment = (ViewImageFragment) instance;
        throw null;
    }
}
