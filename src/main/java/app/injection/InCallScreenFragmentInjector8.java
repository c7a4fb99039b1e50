/*
 * Members injector for InCallScreenFragment that ignores the builder and keeps a
 * ViewModelFactoryMapFull; injectMembers casts the argument, so other types fail with
 * ClassCastException, then calls buildViewModelMap on it.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector8
        implements ContextualBinding11 {

    public final ViewModelFactoryMapFull dependency;

    public InCallScreenFragmentInjector8(AppComponent2 builder,
            ViewModelFactoryMapFull dependency){
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(Object o) {
        InCallScreenFragment instance = (InCallScreenFragment) o;
        dependency.buildViewModelMap();
        throw null;
    }
}
