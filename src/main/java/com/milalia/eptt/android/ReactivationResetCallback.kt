package com.milalia.eptt.android

class ReactivationResetCallback(val activity: PttActivity2) : () -> Unit {
    override fun invoke()  {
        // The pending reactivation is cleared first, so reactivate(false) runs with none pending.
        activity.initViewModel.setPendingReactivation(null)
        activity.reactivate(false)
    }
}
