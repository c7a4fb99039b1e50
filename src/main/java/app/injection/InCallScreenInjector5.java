/*
 * Works over a TabFragmentInjector5 instead of InCallScreenInjector22's type: a casts to
 * InCallScreenFragment and then calls buildFragmentMap, and the AppComponent2 argument is not
 * stored.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector5 implements ContextualBinding11 {
    public final TabFragmentInjector5 presenter;

    public InCallScreenInjector5(AppComponent2 appComponent, TabFragmentInjector5 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) obj;
        this.presenter.buildFragmentMap();
        throw null;
    }
}
