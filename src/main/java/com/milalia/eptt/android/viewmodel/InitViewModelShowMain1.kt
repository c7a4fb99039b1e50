/*
 * Emits one Unit signal on the view model's event channel on the main dispatcher.
 */
package com.milalia.eptt.android.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitViewModel.initViewModelShowMain1() {
    // switch to main thread
    withContext(Dispatchers.Main) {
        eventChannel.emit(Unit)
    }
}
