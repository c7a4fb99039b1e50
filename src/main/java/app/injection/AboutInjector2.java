/*
 * Member injector for AboutFragment bound as ContextualBinding13; the constructor accepts an
 * AppComponent2 but keeps no reference to it.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutInjector2 implements ContextualBinding13 {
    public AboutInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        AboutFragment fragment = (AboutFragment) instance;
        throw null;
    }
}
