package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;
import fragments.ContactListFragmentSubcomponent;

public final class ContactListInjector4 implements ContactListFragmentSubcomponent {
    public final TabFragmentAltInjector presenter;

    @Override
    public final void injectFragment(Object instance) {
        // The cast comes first, so a wrong fragment type fails before the presenter's map is
        // built.
        ContactListFragment fragment = (ContactListFragment) instance;
        presenter.buildFragmentInjectorMap();
        throw null;
    }

    public ContactListInjector4(AppComponent component, TabFragmentAltInjector dependency) {
        presenter = dependency;
    }
}
