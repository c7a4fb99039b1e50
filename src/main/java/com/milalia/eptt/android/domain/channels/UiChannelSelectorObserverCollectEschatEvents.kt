/*
 * Logs a start message, then collects eschatListener's eventFlow into a
 * ChannelSelectorEventHandler for this observer.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.jcommon.Debugger

internal suspend fun ChannelSelectorObserver.collectEschatEvents() {
    Debugger.i("EVL", "collect CHLSO")

    eschatListener.eventFlow.collect(ChannelSelectorEventHandler(this, 0))
}
