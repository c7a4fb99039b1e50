package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class CallWidgetViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final CallWidgetViewState INSTANCE = new CallWidgetViewState();
    public CallWidgetViewState() { super("CallWidgetViewState", false, false, 6, null); }
}
