/*
 * Holds one flow of NamedState values, created by a_2.mutableStateFlow with IdleState.INSTANCE as
 * its starting value.
 */
package app.state;

import com.google.gson.internal.bind.a_2;

import kotlinx.coroutines.flow.g_2;

public final class IdleStateHolder {
    public final g_2<NamedState> state;

    public IdleStateHolder() {
        this.state = a_2.mutableStateFlow(IdleState.INSTANCE);
    }
}
