/*
 * Implements ContextualBinding15 for AddContactToGroupFragment. Its constructor takes an
 * AppComponent rather than an AppComponent2, and inject casts the received object to that fragment
 * type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import app.di.factory.ContextualBinding15;

public final class AddContactToGroupInjector9 implements ContextualBinding15 {

    public AddContactToGroupInjector9(final AppComponent initializer2) {
    }

    @Override public final void inject(final Object instance) {
        final AddContactToGroupFragment presenter = (AddContactToGroupFragment) instance;
        throw null;
    }
}
