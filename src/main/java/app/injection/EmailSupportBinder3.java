/*
 * a() casts its argument to EmailSupportFragment, so another type fails with ClassCastException,
 * and any argument passing the cast, null included, ends in a thrown NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportBinder3 implements ContextualBinding20 {
                public EmailSupportBinder3(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            EmailSupportFragment fragment = (EmailSupportFragment) instance;
            throw null;
                                    }
                    }
