package com.milalia.eptt.android.domain

import androidx.lifecycle.LifecycleOwner

import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.jcommon.Debugger

import app.injection.ServiceHolder
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState
import kotlin.jvm.internal.Ref

class InitActivityHelper(
    val activity: BaseActivity,
    val listener: ServiceHolder,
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

    /**
     * Sets up the binder observer, then hands each init state to handleInitState, which runs the
     * handlers only when the state changes.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        setup(lifecycleOwner)
        val initState = Ref.ObjectRef<InitState>()
        activity.initViewModel.state.observe(lifecycleOwner) { newState ->
            handleInitState(initState, newState as InitState)
        }
    }

    companion object {
        private const val TAG = "IAH"
    }
}
