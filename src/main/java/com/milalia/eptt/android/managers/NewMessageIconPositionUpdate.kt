/*
 * Makes a callback that gives a position listener this event's unopened count.
 */
package com.milalia.eptt.android.managers

import app.events2.MessageListUpdateEvent
import app.navigation.PositionListener

inline fun MessageListUpdateEvent.updatePos(): (PositionListener) -> Unit = { it.onPositionChange(unopenedCount) }
