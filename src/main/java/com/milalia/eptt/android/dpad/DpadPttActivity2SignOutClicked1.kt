/*
 * On a sign-out dialog click, calls a_2.q, then signOutUser(true) on the activity.
 */
package com.milalia.eptt.android.dpad

import com.google.gson.internal.a_2

internal class DpadPttActivity2SignOutClicked1(private val a: DpadPttActivity2) : () -> Unit {
    override fun invoke() {
        a_2.q("DPTT", "sign out dialog clicked")
        a.signOutUser(true)
    }
}
