/*
 * Ties a ContactListFragment to a FragmentComponent2 under ContextualBinding5: inject casts the
 * target to that fragment type and asks the held dependency to build its injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjector5 implements ContextualBinding5 {
    public final FragmentComponent2 dependency;

    public ContactListInjector5(AppComponent2 component, FragmentComponent2 dependency) {
        this.dependency = dependency;
    }

    @Override
    public void inject(Object target) {
        ContactListFragment fragment = (ContactListFragment) target;
        this.dependency.buildInjectorMap();
        throw null;
    }
}
