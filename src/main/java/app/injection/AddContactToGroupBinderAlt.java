/*
 * Another ContextualBinding15 for AddContactToGroupFragment, with the same constructor shape as
 * AddContactToGroupBinder2. inject first casts its argument to AddContactToGroupFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

import app.di.factory.ContextualBinding15;

public final class AddContactToGroupBinderAlt implements ContextualBinding15 {

    public AddContactToGroupBinderAlt(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        AddContactToGroupFragment f = (AddContactToGroupFragment) w;
        throw null;
    }
}
