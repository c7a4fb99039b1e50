/*
 * Calls doReactivation on the activity with the id captured at construction.
 */
package com.milalia.eptt.android.dpad

internal class DpadPttActivity2CheckForReactivation11(private val a: DpadPttActivity2, private val reactivationId: String) : () -> Unit {
    override fun invoke() {
        a.doReactivation(reactivationId)
    }
}
