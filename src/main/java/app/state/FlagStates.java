/*
 * Five separate Boolean flows for active, visible, busy, connected and enabled flags, each built
 * by a_2.mutableStateFlow with Boolean.FALSE as its starting value; nothing here links one flag to
 * another.
 */
package app.state;

import com.google.gson.internal.bind.a_2;

import kotlinx.coroutines.flow.g_2;

public final class FlagStates {
    public final g_2<Boolean> isActive;
    public final g_2<Boolean> isVisible;
    public final g_2<Boolean> isBusy;
    public final g_2<Boolean> isConnected;
    public final g_2<Boolean> isEnabled;

    public FlagStates() {
        this.isActive = a_2.mutableStateFlow(Boolean.FALSE);
        this.isVisible = a_2.mutableStateFlow(Boolean.FALSE);
        this.isBusy = a_2.mutableStateFlow(Boolean.FALSE);
        this.isConnected = a_2.mutableStateFlow(Boolean.FALSE);
        this.isEnabled = a_2.mutableStateFlow(Boolean.FALSE);
    }
}
