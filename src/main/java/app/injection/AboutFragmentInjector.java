/*
 * Fulfils ContextualBinding13 for AboutFragment: injectFragment casts its argument first, so any
 * other type fails with ClassCastException, and the constructor stores nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector implements ContextualBinding13 {

    public AboutFragmentInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void injectFragment(Object arg) {
        AboutFragment injectInstance = (AboutFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
