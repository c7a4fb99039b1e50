/*
 * Members injector for InCallScreenFragment that keeps only its TabFragmentInjector7 dependency;
 * injectMembers casts the argument to that fragment type, then calls buildBindingMap on the
 * dependency without storing the map.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenActionInjector
        implements ContextualBinding11 {

    public final TabFragmentInjector7 dependency;

    public InCallScreenActionInjector(AppComponent2 builder,
            TabFragmentInjector7 dependency){
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(Object o) {
        InCallScreenFragment instance = (InCallScreenFragment) o;
        dependency.buildBindingMap();
        throw null;
    }
}
