package com.milalia.eptt.android.dpad

import intents.ActivateEvent
import intents.LaunchServiceEvent

/**
 * An activation that an intent asks for runs onActivate with its code.
 * The service start that an intent asks for: the LaunchServiceEvent the view model hands on
 * launches the service (or moves the task back), and each bind of the service runs the bound
 * event, which moves the task back when that launch asked for it.
 */
fun DpadPttActivity2.startServiceFlow() {
    viewModel.liveData.observe(this) { event ->
        if (event is LaunchServiceEvent) onLaunchService(event.finishActivity)
        if (event is ActivateEvent) onActivate(event.activationCode)
    }
    initViewModel.serviceBinder.observe(this) { DpadPttActivity2SetupViewModel1(this).invoke(Unit) }
}
