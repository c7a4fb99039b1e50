/*
 * Binds ContactListFragment to ContextualBinding5. The constructor keeps only the
 * TabFragmentInjector9, and a() casts its argument, so other types throw ClassCastException, then
 * calls buildMap on it without keeping the result; no fragment field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentAltInjector3 implements ContextualBinding5 {
    public final TabFragmentInjector9 tabFragmentInjector9;

    public ContactListFragmentAltInjector3(AppComponent2 appComponent2, TabFragmentInjector9 tabFragmentInjector9) {
        this.tabFragmentInjector9 = tabFragmentInjector9;
    }

    @Override
    public void a(Object obj) {
        ContactListFragment contactListFragment = (ContactListFragment) obj;
        tabFragmentInjector9.buildMap();
        throw new NullPointerException();
    }
}
