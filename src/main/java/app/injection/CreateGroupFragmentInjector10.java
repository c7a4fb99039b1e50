/*
 * Implements ContextualBinding19's injectMembers for CreateGroupFragment, and the Object argument
 * is cast to CreateGroupFragment on entry.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector10 implements ContextualBinding19 {
    public CreateGroupFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other runtime type produces a ClassCastException at this line.
        CreateGroupFragment target = (CreateGroupFragment) instance;
        throw null;
    }
}
