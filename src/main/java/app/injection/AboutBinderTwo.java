/*
 * Mirrors AboutBinderOne: a() casts its argument to AboutFragment, throwing ClassCastException for
 * other types, then throws NullPointerException, so no call completes normally.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutBinderTwo implements ContextualBinding13 {
                public AboutBinderTwo(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            AboutFragment fragment = (AboutFragment) instance;
            throw null;
                                }
                    }
