/*
 * Implements ContextualBinding19 for CreateGroupFragment: a() casts its argument to that type, so
 * an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjector4 implements ContextualBinding19 {
    public CreateGroupInjector4(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding19
    public final void a(Object obj) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        throw null;
    }
}
