/*
 * Binding for AboutFragment: method a casts its instance, so any other type raises
 * ClassCastException, and the constructor keeps nothing from the app component.
 */
package app.injection;

import app.di.factory.ContextualBinding13;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector13 implements ContextualBinding13 {
    public AboutFragmentInjector13(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AboutFragment aboutFragment = (AboutFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
