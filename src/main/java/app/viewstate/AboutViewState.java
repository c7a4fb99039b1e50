package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class AboutViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final AboutViewState INSTANCE = new AboutViewState();
    public AboutViewState() { super("AboutViewState", false, false, 6, null); }
}
