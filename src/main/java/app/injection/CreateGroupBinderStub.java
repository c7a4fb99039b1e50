/*
 * a() casts its argument to CreateGroupFragment, throwing ClassCastException for other types, then
 * throws NullPointerException; unlike CreateGroupBinder2 it writes no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupBinderStub implements ContextualBinding19 {
        public CreateGroupBinderStub(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            CreateGroupFragment fragment = (CreateGroupFragment) instance;
            throw null;
                                                }
                    }
