package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class AddContactToGroupViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final AddContactToGroupViewState INSTANCE = new AddContactToGroupViewState();
    public AddContactToGroupViewState() { super("AddContactToGroupViewState", false, false, 6, null); }
}
