/*
 * Cancel callback for the scaling progress dialog: it tells the image utility to cancel any
 * ongoing scaling, then logs the cancellation.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

internal class MessageComposeFragmentShowScalingDialog1(private val fragment: MessageComposeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.imageUtil.setCancelScaling(true)
        Debugger.i("MCF", "showScalingProgressDialog :: cancel on going scaling")
    }
}
