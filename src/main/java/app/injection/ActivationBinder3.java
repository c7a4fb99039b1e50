/*
 * a() casts its argument to ActivationFragment, so other types fail with ClassCastException, and
 * any argument that passes the cast, null included, ends in NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationBinder3 implements ContextualBinding14 {
                public ActivationBinder3(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            ActivationFragment fragment = (ActivationFragment) instance;
            throw null;
                                }
                    }
