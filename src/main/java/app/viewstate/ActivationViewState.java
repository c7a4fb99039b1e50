package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class ActivationViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final ActivationViewState INSTANCE = new ActivationViewState();
    public ActivationViewState() { super("ActivationViewState", false, false, 6, null); }
}
