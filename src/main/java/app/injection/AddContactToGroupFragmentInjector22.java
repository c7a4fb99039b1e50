/*
 * AddContactToGroupFragment binding whose constructor ignores the AppComponent2 it receives. Its a
 * method casts the target to AddContactToGroupFragment, so any other type raises
 * ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector22 implements ContextualBinding15 {

    public AddContactToGroupFragmentInjector22(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        AddContactToGroupFragment instance = (AddContactToGroupFragment) target;
        throw null;
    }
}
