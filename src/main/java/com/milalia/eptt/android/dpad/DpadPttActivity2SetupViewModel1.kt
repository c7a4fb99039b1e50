/*
 * On a Unit event, calls a_2.q with the DPTT tag, then finishIfNeeded on the activity.
 */
package com.milalia.eptt.android.dpad

import com.google.gson.internal.a_2

internal class DpadPttActivity2SetupViewModel1(private val a: DpadPttActivity2) : (Unit) -> Unit {
    override fun invoke(m: Unit) {
        a_2.q("DPTT", "boundEvent")
        a.finishIfNeeded()
    }
}
