package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class CreateGroupViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final CreateGroupViewState INSTANCE = new CreateGroupViewState();
    public CreateGroupViewState() { super("CreateGroupViewState", false, false, 6, null); }
}
