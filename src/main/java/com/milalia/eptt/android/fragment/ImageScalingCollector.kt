/*
 * Forwards image view states to handleImageScalingState and cancels any unfinished handling once a
 * newer state arrives.
 */
package com.milalia.eptt.android.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectImageScalingStates(fragment: MessageComposeFragment) {
    fragment.imageUtil.imageViewStates.collectLatest { state -> handleImageScalingState(fragment, state) }
}
