/*
 * Marks the user signed out when the held fragment is a PttActivity2, and otherwise returns null.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.b0_2

import com.milalia.eptt.android.PttActivity2

internal class NavigationItemSelectedAction(
    private val fragment: b0_2
) : Function0<Unit?> {
    override fun invoke(): Unit? = (fragment as? PttActivity2)?.let {
        it.setSignedOut(true)
    }
}
