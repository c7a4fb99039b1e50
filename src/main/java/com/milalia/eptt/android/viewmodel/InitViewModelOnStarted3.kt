package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger
import app.events.EventCollector

suspend fun InitViewModel.initViewModelOnStarted3() {
    Debugger.i("EVL", "collect IVM onStarted")
    
    val flow = eschatEventListener.eventFlow
    
    // Suspends here until the flow ends, handling each event in order (session state and
    // configuration, in the init view model's branch of the event collector).
    flow.collect(EventCollector(3, this))
}
