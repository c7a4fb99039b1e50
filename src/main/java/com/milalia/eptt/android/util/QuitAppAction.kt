/*
 * Invoking it calls quitApp on the listener given at construction.
 */
package com.milalia.eptt.android.util

import activity.ActivityListener

class QuitAppAction(private val listener: ActivityListener) : () -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke() { listener.quitApp() }
}
