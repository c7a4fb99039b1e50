/*
 * Implements ContextualBinding11 for InCallScreenFragment and holds a
 * TabFragmentInjectorMapAltFactory passed in at construction. a() casts its argument to
 * InCallScreenFragment, which throws ClassCastException for any other type, and then calls that
 * factory's buildComponentMap.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenBinder2 implements ContextualBinding11 {
    public final TabFragmentInjectorMapAltFactory binder;

    public InCallScreenBinder2(AppComponent2 appComponent2, TabFragmentInjectorMapAltFactory tabFragmentInjectorMapAltFactory) {
        this.binder = tabFragmentInjectorMapAltFactory;
    }

    @Override // app.di.factory.ContextualBinding11
    public final void a(Object obj) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) obj;
        this.binder.buildComponentMap();
        throw null;
    }
}
