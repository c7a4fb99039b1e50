/*
 * inject casts its argument to InCallScreenFragment and calls buildProviderMap on the
 * MapTabBindings given at construction, dropping the result. It then throws a
 * NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector7 implements ContextualBinding11 {

    @Override
    public void inject(Object o) {
        InCallScreenFragment fragment = (InCallScreenFragment) o;
        this.scope.buildProviderMap();
        throw null;
    }
    public final MapTabBindings scope;
    public InCallScreenInjector7(AppComponent2 component,MapTabBindings scope ) {

        this.scope = scope;
    }
}
