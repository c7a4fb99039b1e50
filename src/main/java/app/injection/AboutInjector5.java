/*
 * Casts the object passed to a into an AboutFragment, so any other type fails there with
 * ClassCastException; the AppComponent given to the constructor is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutInjector5 implements ContextualBinding13 {
    public AboutInjector5(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        AboutFragment aboutFragment = (AboutFragment) obj;
        throw null;
    }
}
