/*
 * ContextualBinding15 for AddContactToGroupFragment, constructed with an AppComponent2. inject
 * starts by casting its argument to AddContactToGroupFragment and raises ClassCastException
 * otherwise.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

import app.di.factory.ContextualBinding15;

public final class AddContactToGroupBinder2 implements ContextualBinding15 {

    public AddContactToGroupBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        AddContactToGroupFragment f = (AddContactToGroupFragment) w;
        throw null;
    }
}
