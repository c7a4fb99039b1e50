package com.milalia.eptt.android.util

/**
 * Does nothing when invoked. It fills a () -> Unit slot.
 */
object EmailFailureNoOp : () -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke() {}
}
