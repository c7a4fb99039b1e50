/*
 * Emits true on eventChannel; collectState calls this after each recognized back-stack change.
 */
package com.milalia.eptt.android.navigation

internal suspend fun ESChatNavigation.resumeDesiredScreen() {
    eventChannel.emit(true)
}
