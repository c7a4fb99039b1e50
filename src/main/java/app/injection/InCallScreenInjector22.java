/*
 * Keeps the TabFragmentMapInjectorAlt passed in; a first casts its argument to
 * InCallScreenFragment and then calls buildMap, so an object of another class stops at the cast.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector22 implements ContextualBinding11 {
    public final TabFragmentMapInjectorAlt presenter;

    public InCallScreenInjector22(AppComponent2 appComponent, TabFragmentMapInjectorAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) obj;
        this.presenter.buildMap();
        throw null;
    }
}
