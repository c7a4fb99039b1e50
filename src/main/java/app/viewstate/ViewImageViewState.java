package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class ViewImageViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final ViewImageViewState INSTANCE = new ViewImageViewState();
    public ViewImageViewState() { super("ViewImageViewState", false, false, 6, null); }
}
