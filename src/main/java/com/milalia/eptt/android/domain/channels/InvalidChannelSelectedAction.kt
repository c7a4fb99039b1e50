/*
 * Builds a callback that reports selection index ix to a ChannelSelectionListener's
 * onSelectionChanged.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelSelectionListener

internal fun ChannelSelectorObserver.invalidChannelSelectedAction(ix: Int): Function1<ChannelSelectionListener, Unit> =
    { it.onSelectionChanged(ix) }
