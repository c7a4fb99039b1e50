/*
 * Function object that maps a PressCheck to its result, which may be null.
 */
package com.milalia.eptt.android.pttbutton

import pttevents.PressCheck

internal object PressResultSelector : (PressCheck) -> Any? {
    override fun invoke(check: PressCheck) = check.result
}
