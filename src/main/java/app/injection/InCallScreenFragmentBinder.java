package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

/**
 * Members injector for InCallScreenFragment; builds the injector map
 * of its holder and then throws.
 */
public final class InCallScreenFragmentBinder implements ContextualBinding11 {
    public final FragmentInjectorProvider2 holder;

    public InCallScreenFragmentBinder(AppComponent2 appComponent,
            FragmentInjectorProvider2 holder) {
        this.holder = holder;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other type fails this cast with ClassCastException before createInjectorMap runs.
        // Afterwards throw null raises NullPointerException.
        InCallScreenFragment targetStrikeView =
            (InCallScreenFragment) instance;
        this.holder.createInjectorMap();
        throw null;
    }
}
