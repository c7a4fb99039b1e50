package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class PermissionViewState extends ViewState {
    /**
     * Uses the same constructor arguments as PermissionsViewState and LegalViewState.
     */
    public static final PermissionViewState INSTANCE = new PermissionViewState();
    public PermissionViewState() { super("PermissionViewState", false, true, 2, null); }
}
