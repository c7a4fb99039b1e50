/*
 * Collects the feature channel into MainEventCollector(activity, 0) only while the activity is at
 * least STARTED. repeatOnLifecycle cancels collection below STARTED and restarts it on return.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class FeatureEventsCollector(private val activity: PttActivity2) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.sessionStateManager.featureChannel.collect(MainEventCollector(activity, 0))
        }
    }
}
