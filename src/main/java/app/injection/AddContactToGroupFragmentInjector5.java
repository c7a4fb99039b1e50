/*
 * Injector for AddContactToGroupFragment under ContextualBinding15; it stores nothing from its
 * constructor, and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector5 implements ContextualBinding15 {

    public AddContactToGroupFragmentInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AddContactToGroupFragment f = (AddContactToGroupFragment) instance;
        throw null;
    }
}
