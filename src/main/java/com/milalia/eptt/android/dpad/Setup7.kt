package com.milalia.eptt.android.dpad

internal suspend fun DpadPttActivityViewModel.setupFatalCrashState() {
    // Suspends while crash events arrive; each goes to a new handler.
    fatalCrashUseCase.crashFlow.collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
