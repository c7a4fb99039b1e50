/*
 * Tells one listener about a view-state change, passing the manager's current state as read at
 * invoke time and the stored state.
 */
package com.milalia.eptt.android.viewState

import app.viewstate.ViewStateListener

internal class AppViewStateManagerStateAction(
    private val manager: AppViewStateManager,
    private val state: ViewState,
) : (ViewStateListener) -> Unit {
    override fun invoke(listener: ViewStateListener) {
        listener.onViewStateChanged(manager.currentState, state)
    }
}
