package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class MessageViewState extends ViewState {
    /**
     * Has priority 2 in both priority maps.
     */
    public static final MessageViewState INSTANCE = new MessageViewState();
    public MessageViewState() { super("MessageViewState", true, false, 4, null); }
}
