/*
 * ContextualBinding19 binding for CreateGroupFragment, built from an AppComponent2. Every handle
 * call ends in an exception: ClassCastException for a wrong type, otherwise NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentHandler implements ContextualBinding19 {
    public CreateGroupFragmentHandler(AppComponent2 androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        throw null;
    }
}
