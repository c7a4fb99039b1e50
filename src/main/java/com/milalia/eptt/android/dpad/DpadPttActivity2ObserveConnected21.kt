/*
 * Launches the listener-state and event collectors as two coroutines in the given scope, so one
 * collect never waits on the other.
 */
package com.milalia.eptt.android.dpad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DpadPttActivity2.launchConnectedCollectors (scope: CoroutineScope) {
    scope.launch {
        observeConnectedFlow()
    }
    scope.launch {
        observeConnectedEvents()
    }
}
