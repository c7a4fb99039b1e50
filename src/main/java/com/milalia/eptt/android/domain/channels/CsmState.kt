package com.milalia.eptt.android.domain.channels

import app.ui.tunable.PlatformFlags

/**
 * The channel selector's (CSM) standing when a sync restores TX, derived from SyncAdaptCompleted's
 * use and selectTxCsm (TX follows the selector only when its positions are fixed): suppressed while
 * its positions turn without end, so the user picks TX; disabled while no source is available.
 */
class CsmState {
    val suppressed: Boolean
        get() = PlatformFlags.isInfinite()

    val disabled: Boolean
        get() = !PlatformFlags.isAvailable()
}

val csmState = CsmState()
