/*
 * Binds CreateGroupFragment as a ContextualBinding19. The constructor keeps no component, and
 * injectMembers begins by casting its argument.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjector6 implements ContextualBinding19 {
    public CreateGroupInjector6(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) instance;
        throw null;
    }
}
