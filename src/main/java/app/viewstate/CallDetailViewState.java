package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class CallDetailViewState extends ViewState {
    /**
     * Forced as the pending state when feature 23 is off and registration is active.
     */
    public static final CallDetailViewState INSTANCE = new CallDetailViewState();
    public CallDetailViewState() {
        super("CallDetailViewState", true, false, 4, null);
    }
}
