/*
 * Suspends until the compose view model finishes its call to load earlier messages.
 */
package com.milalia.eptt.android.fragment

internal suspend fun MessageComposeFragment.refreshMessages() {
    composeViewModel.loadPreviousMessages()
}
