package com.milalia.eptt.android

/**
 * Captures text at construction so doReactivation receives it when invoked later.
 */
class ReactivationCallback(val activity: PttActivity2, val text: String) : () -> Unit {
    override fun invoke() {
        activity.doReactivation(text)
    }
}
