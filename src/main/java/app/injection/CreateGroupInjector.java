/*
 * Fulfils ContextualBinding19 for CreateGroupFragment; the argument is cast to CreateGroupFragment
 * first, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjector implements ContextualBinding19 {

    public CreateGroupInjector(AppComponent2 appComponent){

    }

    @Override
    public final void injectFragment(Object arg) {
        CreateGroupFragment injectInstance = (CreateGroupFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
