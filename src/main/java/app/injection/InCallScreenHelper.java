/*
 * Implements ContextualBinding11 for InCallScreenFragment and holds a TabFragmentInjectorFactory2
 * passed in at construction. a() casts its argument to InCallScreenFragment, which throws
 * ClassCastException for any other type, and then calls that factory's buildComponentMap.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenHelper implements ContextualBinding11 {
    public final TabFragmentInjectorFactory2 helper;

    public InCallScreenHelper(AppComponent2 appComponent2, TabFragmentInjectorFactory2 tabFragmentInjectorFactory2) {
        this.helper = tabFragmentInjectorFactory2;
    }

    @Override // app.di.factory.ContextualBinding11
    public final void a(Object obj) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) obj;
        this.helper.buildComponentMap();
        throw null;
    }
}
