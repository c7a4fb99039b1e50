package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.FlowCollector

private suspend fun InitViewModel.initViewModelOnStarted3() {
    Debugger.i("EVL", "collect IVM onStarted")
    
    val flow = sdkEventListener.eventFlow
    
    // Suspends here until the flow ends, handling each event in order.
    flow.collect(FlowCollector { event ->
        processEvent(event)
    })
}
