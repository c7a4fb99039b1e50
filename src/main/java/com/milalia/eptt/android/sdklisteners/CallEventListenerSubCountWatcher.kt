/*
 * Runs collectFirst over subscriberCount's subscriptionCount and hands the counts to a new
 * CallEventListenerSubCountLogger.
 */
package com.milalia.eptt.android.sdklisteners

import flows.collectFirst

class CallEventListenerSubCountWatcher(private val owner: CallEventListener) {
    suspend fun run() {
        owner.subscriberCount.subscriptionCount.collectFirst(CallEventListenerSubCountLogger()::invoke)
    }
}
