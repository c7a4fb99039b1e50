package com.milalia.eptt.android.domain.channels

import app.channelevents.VoiceStateHandler

/**
 * ix is captured here and passed unchanged to every handler invoked.
 */
internal fun ChannelSelectorObserver.invalidChannelSelectedAction(ix: Int): Function1<VoiceStateHandler, Unit> =
    { it.onInvalidChannelSelected(ix) }
