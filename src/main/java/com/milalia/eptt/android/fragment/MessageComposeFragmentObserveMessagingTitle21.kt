/*
 * Applies every title event in order, suspending while the flow keeps emitting.
 */
package com.milalia.eptt.android.fragment

internal suspend fun MessageComposeFragment.collectMessagingGroup() {
    remoteContactUseCase.titleEvents.collect { event ->
        applyMessagingTitle(event)
    }
}
