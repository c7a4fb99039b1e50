/*
 * Member injector for ActFragment that ignores the app component; a casts its argument, then
 * throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector7 implements app.di.factory.ContextualBinding17 {

    public ActFragmentInjector7(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        ActFragment fragment = (ActFragment) arg;
        throw null;
    }
}
