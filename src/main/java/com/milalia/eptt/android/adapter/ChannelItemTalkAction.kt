/*
 * Casts the argument to ChannelItemActions and forwards the captured channel item to onItemTalk.
 */
package com.milalia.eptt.android.adapter

import app.call.ChannelItem2
import app.channellist.ChannelItemActions

class ChannelItemTalkAction(private val item: ChannelItem2) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val actions = p1 as ChannelItemActions
        actions.onItemTalk(item)
    }
}
