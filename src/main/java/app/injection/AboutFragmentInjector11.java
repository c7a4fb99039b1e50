/*
 * Binds AboutFragment as a ContextualBinding13. injectMembers casts its argument to AboutFragment,
 * and the constructor accepts the component without keeping it.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector11 implements ContextualBinding13 {
    public AboutFragmentInjector11(AppComponent2 component) {}

    @Override
    public void injectMembers(Object object) {
        AboutFragment aboutFragment = (AboutFragment) object;
        throw null;
    }
}
