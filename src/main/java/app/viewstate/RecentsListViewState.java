package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class RecentsListViewState extends ViewState {
    /**
     * Has priority 4 in both priority maps.
     */
    public static final RecentsListViewState INSTANCE = new RecentsListViewState();
    public RecentsListViewState() { super("RecentsListViewState", true, false, 4, null); }
}
