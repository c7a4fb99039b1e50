package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class PlaybackViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final PlaybackViewState INSTANCE = new PlaybackViewState();
    public PlaybackViewState() { super("PlaybackViewState", false, false, 6, null); }
}
