/*
 * Builds a callback passing the chosen ChannelItem (an import alias of ChannelItem2) to a
 * listener's onChannelSelected.
 */
package com.milalia.eptt.android.domain.channels

import app.call.ChannelItem2 as ChannelItem
import app.channelevents.ChannelSelectionListener

internal fun ChannelSelectorObserver.selectChannelEventAction(event: ChannelItem): Function1<ChannelSelectionListener, Unit> =
    { it.onChannelSelected(event) }
