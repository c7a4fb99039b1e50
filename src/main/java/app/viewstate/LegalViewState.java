package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class LegalViewState extends ViewState {
    /**
     * Uses the same constructor arguments as the PTT button and permission states.
     */
    public static final LegalViewState INSTANCE = new LegalViewState();
    public LegalViewState() { super("LegalViewState", false, true, 2, null); }
}
