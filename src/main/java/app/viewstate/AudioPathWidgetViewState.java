package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class AudioPathWidgetViewState extends ViewState {
    /**
     * Shared instance, with the same constructor arguments as most non-tab screens.
     */
    public static final AudioPathWidgetViewState INSTANCE = new AudioPathWidgetViewState();
    public AudioPathWidgetViewState() { super("AudioPathWidgetViewState",
            false, false, 6, null); }
}
