/*
 * Clears the init view model's intent code, then sets the activation flags collecting and
 * activationPending to false.
 */
package com.milalia.eptt.android.dpad

internal class DpadPttActivity2CheckForReactivation12(private val a: DpadPttActivity2) : () -> Unit {
    override fun invoke() {
        a.initViewModel.setIntentCode(null)
        a.activationViewModel.collecting = false
        a.activationViewModel.activationPending = false
    }
}
