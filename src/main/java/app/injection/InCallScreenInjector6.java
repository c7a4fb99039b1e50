/*
 * Binds InCallScreenFragment as a ContextualBinding11. It keeps only the FragmentComponent2 it
 * receives and discards the component.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector6 implements ContextualBinding11 {
    public final FragmentComponent2 viewHolder;

    public InCallScreenInjector6(AppComponent2 component, FragmentComponent2 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs before buildInjectorMap on viewHolder, so a wrong type fails before any
        // map is built.
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
        viewHolder.buildInjectorMap();
        throw null;
    }
}
