package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

import subcomponents.ExpandedCallWidgetFragmentSubcomponent;

public final class ExpandedCallWidgetFragmentInjector2 implements ExpandedCallWidgetFragmentSubcomponent {

    public ExpandedCallWidgetFragmentInjector2(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-ExpandedCallWidgetFragment argument fails with ClassCastException here; a null
        // argument passes the cast.
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
