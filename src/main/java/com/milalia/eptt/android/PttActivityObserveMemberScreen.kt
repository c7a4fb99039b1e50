package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects the member screen state while the activity is at least started.
internal suspend fun PttActivity2.observeMemberScreen() {
    // Cancelled below STARTED and relaunched each time the activity starts again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeMemberScreenFlow()
    }
}
