/*
 * Member injector for AddContactToGroupFragment that keeps nothing from the app component. Its a
 * method casts the argument and then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentStubInjector implements app.di.factory.ContextualBinding15 {

    public AddContactToGroupFragmentStubInjector(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        AddContactToGroupFragment fragment = (AddContactToGroupFragment) arg;
        throw null;
    }
}
