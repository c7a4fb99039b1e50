/*
 * Members injector for AboutFragment that takes the target as a plain Object, so any other
 * non-null type fails the cast with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

import app.di.factory.ContextualBinding13;

public final class AboutFragmentBinder implements ContextualBinding13 {
    public AboutFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        AboutFragment fragment = (AboutFragment) instance;
        throw null;
    }
}
