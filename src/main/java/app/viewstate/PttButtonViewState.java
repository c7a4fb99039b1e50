package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class PttButtonViewState extends ViewState {
    /**
     * The class name and its name string differ in case: PTTButtonViewState.
     */
    public static final PttButtonViewState INSTANCE = new PttButtonViewState();
    public PttButtonViewState() { super("PTTButtonViewState", false, true, 2, null); }
}
