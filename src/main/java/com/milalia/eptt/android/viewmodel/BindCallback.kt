/*
 * Callable run on bind: sets the configuration use case as its manager's config handler, then
 * passes the bound service's configuration to the UI listener.
 */
package com.milalia.eptt.android.viewmodel

import app.injection.ChatServiceConnection
import com.milalia.eptt.jcommon.Debugger

class BindCallback(
    private val viewModel: PttActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        Debugger.i("PAVM", "init onBind")
        viewModel.configurationUseCase.let {
            it.configurationManager.configHandler = it
        }
        // Null when the service is not bound or any link in the chain is null.
        val config = if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.configuration
        } else null
        viewModel.eschatEventListener.setConfigToUi(config)
    }
}
