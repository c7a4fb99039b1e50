/*
 * Builds a callback that forwards the attach flag to a ChannelSelectionListener's
 * onTxEnabledChanged.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelSelectionListener

internal fun ChannelSelectorObserver.attachStateChangeAction(attach: Boolean): Function1<ChannelSelectionListener, Unit> =
    { it.onTxEnabledChanged(attach) }
