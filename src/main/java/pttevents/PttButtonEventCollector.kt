package pttevents

import app.events2.VoiceCallState
import com.milalia.eptt.android.pttbutton.PttButtonUseCase
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import com.milalia.eptt.jcommon.Debugger
import floor.CsCallState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the PTT button's floor state in step with the events of one source: 0 the call events,
 * 1 the call manager's events, 2 the chat events. A call or call manager event shows the floor
 * state of the active call; a voice (cellular) call greys the button while it lasts.
 */
class PttButtonEventCollector(
    private val useCase: PttButtonUseCase,
    private val source: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when {
            source == 0 && value is CallEvent -> useCase.emitCurrentState(useCase.activeCall)
            source == 1 && value is CallManagerEvent -> useCase.emitCurrentState(useCase.activeCall)
            source == 2 && value is VoiceCallState -> {
                // 0 is the idle telephony state; any other state is a cellular call in progress.
                val active = value.state != 0
                Debugger.i("PBUC", "voice call state=${value.state}")
                if (active) {
                    useCase.callFloorState.h(CsCallState.INSTANCE)
                    useCase.csCallActive = true
                } else if (useCase.csCallActive) {
                    useCase.csCallActive = false
                    useCase.emitCurrentState(useCase.activeCall)
                }
            }
        }
    }
}
