/*
 * Callback that ignores the received ChannelItem2 value and only triggers the fragment's
 * navigateToChannelItem.
 */
package com.milalia.eptt.android.fragment

import app.call.ChannelItem2

class ChannelItemEventObserver(
    private val fragment: TabFragment
) : Function1<ChannelItem2, Unit> {

    override fun invoke(info: ChannelItem2) {
        fragment.navigateToChannelItem()
    }
}
