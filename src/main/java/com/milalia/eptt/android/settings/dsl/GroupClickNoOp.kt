/*
 * A group-click handler that ignores the group it receives.
 */
package com.milalia.eptt.android.settings.dsl

import preferences.Group2 as Group

object GroupClickNoOp : (Group) -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke(group: Group) {
    }
}
