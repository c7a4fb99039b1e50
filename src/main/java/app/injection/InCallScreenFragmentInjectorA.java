/*
 * Implements ContextualBinding11's injectMembers for InCallScreenFragment using a
 * TabFragmentInjector10, the same holder type that CoreObjectFactoryA draws from.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjectorA implements ContextualBinding11 {
    public final TabFragmentInjector10 holder;

    public InCallScreenFragmentInjectorA(AppComponent2 appComponent, TabFragmentInjector10 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        InCallScreenFragment target = (InCallScreenFragment) instance;
        // providerMap runs after the cast, so a wrong argument type throws before the holder is
        // touched.
        this.holder.providerMap();
        throw null;
    }
}
