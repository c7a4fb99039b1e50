package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

/**
 * Members injector for AboutFragment that only checks the
 * target type and then throws.
 */
public final class AboutFragmentStubInjectorAlt
        implements ContextualBinding13 {

    public AboutFragmentStubInjectorAlt(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A non-AboutFragment fails with ClassCastException. An AboutFragment or null reaches
        // throw null and gets NullPointerException.
        AboutFragment fragment = (AboutFragment) instance;
        throw null;
    }
}
