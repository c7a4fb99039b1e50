/*
 * Casts the argument of a() to ActFragment, so a wrong type raises ClassCastException, then throws
 * NullPointerException, so a() never completes normally.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActBinderOne implements ContextualBinding17 {
                public ActBinderOne(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            ActFragment fragment = (ActFragment) instance;
            throw null;
                                        }
                    }
