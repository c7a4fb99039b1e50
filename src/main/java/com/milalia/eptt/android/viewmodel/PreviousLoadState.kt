package com.milalia.eptt.android.viewmodel

import app.messaging3.PrevLoadState
import kotlinx.coroutines.launch

internal fun MessageComposeViewModel.previousLoadState(loadPrevious: Boolean) {
    // Fire and forget: the caller continues without waiting for the repo to handle the state.
    uiScope.launch {
        messRepo.handlePrevLoadState(PrevLoadState(loadPrevious)) // signal prev loading progress to ui
    }
}
