/*
 * For a ContactListFragment, a() casts the argument, calls buildProviderMap() on the stored
 * TabFragmentInjectorMapFactory, then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentHelperStub implements ContextualBinding5 {
    public final TabFragmentInjectorMapFactory helper;
    public ContactListFragmentHelperStub(AppComponent2 dependencyRoot, TabFragmentInjectorMapFactory helper) { this.helper = helper; }
    @Override public void a(Object obj) { ContactListFragment target = (ContactListFragment) obj; helper.buildProviderMap(); throw null; }
}
