package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class AutoCallTesterViewState extends ViewState {
    /**
     * Uses the same constructor arguments as LegalViewState and the permission states.
     */
    public static final AutoCallTesterViewState INSTANCE = new AutoCallTesterViewState();
    public AutoCallTesterViewState() { super("AutoCallTesterViewState",
            false, true, 2, null); }
}
