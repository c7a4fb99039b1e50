package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class SettingsViewState extends ViewState {
    /**
     * Set for SettingsFragment, and on destroy as the fallback when a nested view closes.
     */
    public static final SettingsViewState INSTANCE = new SettingsViewState();
    public SettingsViewState() { super("SettingsViewState", false, false, 6, null); }
}
