/*
 * Keeps the TabFragmentInjectorAlt passed in; a() casts its argument to InCallScreenFragment, asks
 * the dependency to create its factory map, and then throws NullPointerException, never returning
 * normally.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector2 implements ContextualBinding11 {

    public final TabFragmentInjectorAlt dependency;

    public InCallScreenFragmentInjector2(AppComponent2 appComponent, TabFragmentInjectorAlt dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void a(Object instance) {
        InCallScreenFragment fragment = (InCallScreenFragment) instance;
        dependency.createFactoryMap();
        throw null;
    }
}
