/*
 * Injects an InCallScreenFragment through a TabFragmentInjector14 delegate fixed at construction.
 * inject casts its target, which fails with ClassCastException for other types, and then calls the
 * delegate's createMapFactory.
 */
package app.injection;

import com.milalia.eptt.android.fragment.InCallScreenFragment;
import app.di.factory.ContextualBinding11;

public final class InCallScreenFragmentInjector13 implements ContextualBinding11 {

    public final TabFragmentInjector14 delegate;

    public InCallScreenFragmentInjector13(AppComponent2 appComponent, TabFragmentInjector14 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void inject(Object target) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) target;

        delegate.createMapFactory();
        throw null;
    }
}
