/*
 * Injector for AboutFragment that case 25 of AboutFragmentProvider builds; its constructor keeps
 * nothing, and a casts its argument to AboutFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector8 implements ContextualBinding13 {

    public AboutFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AboutFragment f = (AboutFragment) instance;
        throw null;
    }
}
