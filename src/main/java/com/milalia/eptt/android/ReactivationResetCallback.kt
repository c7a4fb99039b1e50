/*
 * Action callback that clears the pending intent code, then calls reactivate(false).
 */
package com.milalia.eptt.android

import callback.ActionCallback

class ReactivationResetCallback(val activity: PttActivity2) : ActionCallback {
    override fun invoke()  {
        activity.initViewModel.setPendingIntentCode(null)
        activity.reactivate(false)
    }
}
