/*
 * Implements ContextualBinding15 for AddContactToGroupFragment; injectMembers casts what it
 * receives to that type, so a non-null object of another class fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector8 implements ContextualBinding15 {
    public AddContactToGroupInjector8(AppComponent2 appComponent) {}

    @Override
    public void injectMembers(Object instance) {
        var f = (AddContactToGroupFragment) instance;
        throw null;
    }

}
