/*
 * A no-argument callback that sends the fragment's navigation to the RecentList screen.
 */
package com.milalia.eptt.android.dpad.playback

import com.milalia.eptt.android.navigation.ESChatScreen

internal class NavigateToRecentListAction(private val fragment: DpadPlayBackFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigation.navigateTo(ESChatScreen.RecentList)
    }
}
