/*
 * Invoking it calls intentNavigateToEmailSupport on the listener given at construction.
 */
package com.milalia.eptt.android.util

import activity.ActivityListener

class EmailSupportAndQuitEmailAction(private val listener: ActivityListener) : () -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke() { listener.intentNavigateToEmailSupport() }
}
