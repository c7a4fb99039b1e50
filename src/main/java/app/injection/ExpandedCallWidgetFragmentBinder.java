package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

import fragmentinjectors.ExpandedCallWidgetFragmentMembersInjector;

public final class ExpandedCallWidgetFragmentBinder implements ExpandedCallWidgetFragmentMembersInjector {
    public ExpandedCallWidgetFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-ExpandedCallWidgetFragment throws
        // ClassCastException.
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
