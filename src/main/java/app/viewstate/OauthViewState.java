package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class OauthViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final OauthViewState INSTANCE = new OauthViewState();
    public OauthViewState() { super("OauthViewState", false, false, 6, null); }
}
