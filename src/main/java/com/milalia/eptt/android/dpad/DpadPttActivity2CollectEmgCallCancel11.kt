package com.milalia.eptt.android.dpad

/**
 * Passes each emgCallCancel value that the flow delivers on to collectEmgCallCancelValue.
 */
suspend fun DpadPttActivity2.collectEmgCallCancelFlow() {
    viewModel.emgCallCancel.collect { emgCallCancel ->
        collectEmgCallCancelValue (emgCallCancel)
    }
}
