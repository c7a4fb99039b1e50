/*
 * Second ContextualBinding19 injector for CreateGroupFragment, also stateless; inject casts its
 * argument, so other types fail with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjector2 implements ContextualBinding19 {
    public CreateGroupInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        CreateGroupFragment fragment = (CreateGroupFragment) instance;
        throw null;
    }
}
