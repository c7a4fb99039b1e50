package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.sdklisteners.CallManagerEventListener

/**
 * Collects the call manager listener's events and passes them to the view model's event handler.
 */
class RegisterCallManagerListenersAction(
    private val viewModel: CallDetailViewModel,
) {
    /**
     * The cast throws if the listener is another type. collect suspends until the flow ends. The
     * handler gets 0 here and 1 for call events.
     */
    suspend operator fun invoke() {
        (viewModel.callManagerEventListener as CallManagerEventListener).eventFlow.collect(
            CallDetailEventHandler(viewModel, 0)
        )
    }

}
