package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class PermissionsViewState extends ViewState {
    /**
     * Uses the same constructor arguments as PermissionViewState and LegalViewState.
     */
    public static final PermissionsViewState INSTANCE = new PermissionsViewState();
    public PermissionsViewState() { super("PermissionsViewState", false, true, 2, null); }
}
