/*
 * Member injector for AboutFragment that keeps nothing from the app component; its a method casts
 * the argument and then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector5 implements app.di.factory.ContextualBinding13 {

    public AboutFragmentInjector5(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        AboutFragment fragment = (AboutFragment) arg;
        throw null;
    }
}
