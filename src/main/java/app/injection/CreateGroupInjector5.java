/*
 * Keeps no field from its AppComponent2; a casts the received object to CreateGroupFragment,
 * raising ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjector5 implements ContextualBinding19 {
    public CreateGroupInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        throw null;
    }
}
