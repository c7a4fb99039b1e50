/*
 * Binds AboutFragment under ContextualBinding13, and every call to handle ends in an exception:
 * ClassCastException for an argument of another type, otherwise NullPointerException from throw
 * null.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentHandler implements ContextualBinding13 {
    public AboutFragmentHandler(AppComponent2 androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AboutFragment aboutFragment = (AboutFragment) obj;
        throw null;
    }
}
