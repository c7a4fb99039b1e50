/*
 * Member injector for AddContactToGroupFragment, bound as ContextualBinding15; inject casts the
 * given object to that fragment type, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector implements ContextualBinding15 {
    public AddContactToGroupFragmentInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) obj;
        throw null;
    }
}
