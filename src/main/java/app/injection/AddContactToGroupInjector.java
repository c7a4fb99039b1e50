/*
 * Fulfils ContextualBinding15 for AddContactToGroupFragment; the argument is cast before anything
 * else, so a null passes the cast while a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector implements ContextualBinding15 {

    public AddContactToGroupInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void injectFragment(Object arg) {
        AddContactToGroupFragment injectInstance = (AddContactToGroupFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
