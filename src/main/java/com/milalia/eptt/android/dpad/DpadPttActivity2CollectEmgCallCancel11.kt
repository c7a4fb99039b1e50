package com.milalia.eptt.android.dpad

import app.fragment.listeners.AppHelperBase

/**
 * Passes each emgCallCancel value that collectFirst delivers on to collectEmgCallCancelValue.
 */
suspend fun DpadPttActivity2.collectEmgCallCancelFlow() {
    AppHelperBase.collectFirst (viewModel.emgCallCancel) { emgCallCancel ->
        collectEmgCallCancelValue (emgCallCancel)
    }
}
