/*
 * Members injector for ActFragment under the ContextualBinding17 contract; inject casts its Object
 * argument first, so a wrong type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActFragment;

import app.di.factory.ContextualBinding17;

public final class ActFragmentBinder implements ContextualBinding17 {
    public ActFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        ActFragment fragment = (ActFragment) instance;
        throw null;
    }
}
