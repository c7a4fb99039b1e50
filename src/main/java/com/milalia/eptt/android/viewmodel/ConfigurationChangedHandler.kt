/*
 * Applies a configuration to the view model by signalling intentLiveData, resetting the default
 * callee and publishing the configuration, logging instead when it is null.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger

class ConfigurationChangedHandler(
    private val viewModel: PttActivityViewModel,
    private val configuration: Configuration?,
) {
    fun run() {
        // A null configuration, a missing key or any non-true value counts as disabled.
        val isChatFeatureEnabled = configuration?.featureKeys?.get(23) == true
        // LiveData setValue must run on the main thread.
        if (!isChatFeatureEnabled) viewModel.intentLiveData.setValue(Unit)
        viewModel.defaultCallee.setDefaultCallee(DefaultCalleeUseCase.getDefaultCallee())
        if (configuration != null) viewModel.callEventLiveData.value = configuration
        else Debugger.w("PAVM", "Skip onSdkConfigurationChanged config null")
    }
}
