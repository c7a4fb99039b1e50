/*
 * ContextualBinding19 injector for CreateGroupFragment; the constructor ignores its AppComponent2,
 * so instances carry no state, and inject begins with a cast.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupAltInjector implements ContextualBinding19 {
    public CreateGroupAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        CreateGroupFragment fragment = (CreateGroupFragment) instance;
        throw null;
    }
}
