package com.milalia.eptt.android.viewmodel

/**
 * Collects the call event listener's events and passes them to the view model's event handler.
 */
class RegisterCallEventListenersAction(
    private val viewModel: CallDetailViewModel,
) {
    suspend operator fun invoke() {
        // collect suspends until the flow ends. The handler gets 1 here and 0 for the manager
        // collector.
        viewModel.callEventListener.callEvents.collect(
            CallDetailEventHandler(viewModel, 1)
        )
    }
}
