package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.util.messaging.PagingDirection

/** A snapshot of the conversation's loaded messages, and the way the list grew (older pages UP). */
data class PagingEvent(
    val messages: MutableList<ExtendedMessageMetaData>,
    val direction: PagingDirection,
)
