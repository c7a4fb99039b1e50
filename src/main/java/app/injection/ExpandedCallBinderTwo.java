/*
 * Behaves like ExpandedCallBinderOne: a() casts to ExpandedCallWidgetFragment, raising
 * ClassCastException on a mismatch, and otherwise ends by throwing NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallBinderTwo implements ContextualBinding18 {
                public ExpandedCallBinderTwo(final AppComponent2 appComponent) {
        }
            @Override
            public final void a(final Object instance) {
            ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
            throw null;
                                    }
                    }
