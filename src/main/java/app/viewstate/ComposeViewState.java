package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class ComposeViewState extends ViewState {
    /**
     * Can never take over while the view state manager is locked.
     */
    public static final ComposeViewState INSTANCE = new ComposeViewState();
    public ComposeViewState() { super("ComposeViewState", false, false, 6, null); }
}
