/*
 * Members injector for AddContactToGroupFragment; unlike its neighbours it is built from an
 * AppComponent, and inject rejects other non-null types through its cast.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

import app.di.factory.ContextualBinding15;

public final class AddContactToGroupFragmentBinder implements ContextualBinding15 {
    public AddContactToGroupFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        AddContactToGroupFragment fragment = (AddContactToGroupFragment) instance;
        throw null;
    }
}
