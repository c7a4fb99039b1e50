/*
 * Like AddContactBinderOne but constructed from an AppComponent2: a() casts to
 * AddContactToGroupFragment, failing with ClassCastException on other types, and otherwise throws
 * NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactBinderTwo implements ContextualBinding15 {
                public AddContactBinderTwo(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            AddContactToGroupFragment fragment = (AddContactToGroupFragment) instance;
            throw null;
                                                    }
                    }
