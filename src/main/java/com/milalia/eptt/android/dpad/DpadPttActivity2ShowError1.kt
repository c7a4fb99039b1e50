/*
 * A callback whose invoke takes no input and does nothing.
 */
package com.milalia.eptt.android.dpad

internal object DpadPttActivity2ShowError1 : () -> Unit {
    override fun invoke() {
    }
}
