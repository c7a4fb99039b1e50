package com.milalia.eptt.android.util

import activity.ActivityListener

/**
 * Each call forwards to the listener's intentNavigateToEmailSupport.
 */
class EmailSupportAction(private val listener: ActivityListener) : () -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke() { listener.intentNavigateToEmailSupport() }
}
