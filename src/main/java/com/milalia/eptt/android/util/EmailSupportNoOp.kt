package com.milalia.eptt.android.util

/**
 * Does nothing when invoked. It fills a () -> Unit slot.
 */
object EmailSupportNoOp : () -> Unit {
    /** Lambda Operator Invocation */
	override fun invoke() {}
}
