/*
 * Implements ContextualBinding17 for ActFragment, and FragmentBinderFactory returns a new one for
 * switchIndex 25. inject casts its argument to ActFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;

import app.di.factory.ContextualBinding17;

public final class ActFragmentBinder2 implements ContextualBinding17 {

    public ActFragmentBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        ActFragment f = (ActFragment) w;
        throw null;
    }
}
