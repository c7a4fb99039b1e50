/*
 * Binds a ContactListFragment for ContextualBinding5. bind casts the argument, then has the
 * TabFragmentInjectorFactory2 supplied at construction run buildComponentMap.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjectorOne implements ContextualBinding5 {

    public final TabFragmentInjectorFactory2 contactController;

    public ContactListInjectorOne(AppComponent2 appComponent, TabFragmentInjectorFactory2 contactController) {
        this.contactController = contactController;
    }

    @Override
    public void bind(Object arg0) {
        ContactListFragment fragment = (ContactListFragment) arg0;

        contactController.buildComponentMap();
        throw null;
    }
}
