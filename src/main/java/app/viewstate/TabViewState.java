package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class TabViewState extends ViewState {
    /**
     * Shared instance, built with the same arguments as the list view states.
     */
    public static final TabViewState INSTANCE = new TabViewState();

    public TabViewState() { super("TabViewState", true, false, 4, null); }
}
