package com.milalia.eptt.android.dpad

import dpad.events.DpadEventHandler

internal suspend fun DpadPttActivityViewModel.setupFatalCrashState() {
    // Suspends while crash states arrive; DpadEventHandler sends each on.
    fatalCrashUseCase.fatalCrashState.collect(DpadEventHandler(this, 5))
}
