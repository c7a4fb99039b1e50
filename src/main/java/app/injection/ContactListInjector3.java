/*
 * Injector for ContactListFragment that stores a TabFragmentMapInjector3 and drops the
 * AppComponent2; each inject casts the instance and then calls createMapFactory on the stored
 * dependency.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjector3 implements ContextualBinding5 {
    public final TabFragmentMapInjector3 dependency;

    public ContactListInjector3(AppComponent2 component, TabFragmentMapInjector3 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        ContactListFragment fragment = (ContactListFragment) instance;
        dependency.createMapFactory();
        throw null;
    }
}
