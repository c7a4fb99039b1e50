/*
 * ContextualBinding17 injector for ActFragment; its constructor ignores the AppComponent2 it
 * receives, and inject starts by casting the instance.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector2 implements ContextualBinding17 {
    public ActFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ActFragment fragment = (ActFragment) instance;
        throw null;
    }
}
