/*
 * Logs each value, and only a true value while the network is down shows the offline snackbar and
 * sets emgCallCancel back to false.
 */
package com.milalia.eptt.android.dpad

import logging.LogHelper

fun DpadPttActivity2.collectEmgCallCancelValue (emgCallCancel: Boolean) {
    LogHelper.logValue("collectEmgCallCancel emgCallCancel=", emgCallCancel, "DPTT")
    if (emgCallCancel) {
        if (!networkUseCase.isConnected()) {
            showNetworkOfflineSnackBar(11, show = true)
            viewModel.emgCallCancel.value = false
        }
    }
}
