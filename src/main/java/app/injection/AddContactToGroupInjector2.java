/*
 * Injector for AddContactToGroupFragment under ContextualBinding15; it stores nothing from its
 * AppComponent2 argument, and inject casts the given instance to AddContactToGroupFragment before
 * anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector2 implements ContextualBinding15 {
    public AddContactToGroupInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        AddContactToGroupFragment fragment = (AddContactToGroupFragment) instance;
        throw null;
    }
}
