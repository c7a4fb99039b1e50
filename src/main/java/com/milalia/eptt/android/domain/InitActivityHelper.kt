package com.milalia.eptt.android.domain

import androidx.lifecycle.LifecycleOwner

import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.jcommon.Debugger

import app.injection.ServiceHolder

class InitActivityHelper(
    val activity: BaseActivity,
    val listener: ServiceHolder?,
) {
    fun setup(lifecycleOwner: LifecycleOwner) {
        Debugger.i(TAG, "setup")

        // first binder delivered by the view model; later updates are only logged
        var boundService: Any? = null
        activity.initViewModel.serviceBinder.observe(lifecycleOwner) { serviceBinder ->
            Debugger.i(TAG, "service($serviceBinder) already bound(${boundService != null})")
            // Null emissions never fill the slot, so a null arriving first does not stop the first
            // real binder from being kept.
            if (boundService == null && serviceBinder != null) {
                boundService = serviceBinder
            }
        }
    }

    companion object {
        private const val TAG = "IAH"
    }
}
