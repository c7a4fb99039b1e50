/*
 * Member injector for ActFragment, bound as ContextualBinding17; inject casts its argument to
 * ActFragment, and the constructor does not store the component.
 */
package app.injection;

import app.di.factory.ContextualBinding17;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjectorB implements ContextualBinding17 {
    public ActFragmentInjectorB(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        ActFragment actFragment = (ActFragment) obj;
        throw null;
    }
}
