/*
 * ContextualBinding5 for ContactListFragment. inject casts its argument to ContactListFragment,
 * then calls createInjectorMap on the FragmentInjectorComponent helper supplied at construction.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;

import app.di.factory.ContextualBinding5;

public final class ContactListBinderAlt implements ContextualBinding5 {
    public final FragmentInjectorComponent helper;

    public ContactListBinderAlt(AppComponent2 appComponent, FragmentInjectorComponent helper) {
        this.helper = helper;
    }

    @Override
    public final void inject(Object w) {
        ContactListFragment f = (ContactListFragment) w;
        helper.createInjectorMap();
        throw null;
    }
}
