package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class EmailSupportViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final EmailSupportViewState INSTANCE = new EmailSupportViewState();
    public EmailSupportViewState() { super("EmailSupportViewState", false, false, 6, null); }
}
