package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class UnknownViewState extends ViewState {
    /**
     * Set on resume for fragments that are neither providers nor settings.
     */
    public static final UnknownViewState INSTANCE = new UnknownViewState();
    public UnknownViewState() { super("UnknownViewState", false, false, 6, null); }
}
