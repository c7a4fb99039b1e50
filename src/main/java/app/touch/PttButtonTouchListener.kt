/*
 * Handles touches on push-to-talk controls in one of two modes chosen by kind. With kind 0, target
 * is a PttHoldController and quick repeated taps are tracked on release. With any other kind,
 * target is a TabFragment whose PttButtonUseCase is driven through press and release. In that mode
 * a press reaches the use case only when the current floor state allows it. A release first posts
 * a task to the bound service's PttState handler, when one is reachable, and then uses the floor
 * state to decide whether to release the floor or re-emit the call state.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import app.injection.ChatServiceConnection
import floor.FloorFree
import floor.FloorTaken
import com.milalia.eptt.android.common.DeferredActionTask
import com.milalia.eptt.android.fragment.TabFragment
import com.milalia.eptt.android.pttbutton.CallFloorState
import com.milalia.eptt.android.pttbutton.PttButtonUseCase
import com.milalia.eptt.android.pttbutton.releaseFloor
import com.milalia.eptt.android.service.LocalBinder
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.android.service.PttState
import com.milalia.eptt.jcommon.Debugger

class PttButtonTouchListener(
    val kind: Int,
    val target: Any,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val ptt = target as PttHoldController
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapse: Long = System.currentTimeMillis() - ptt.lastTapTime
                    // Taps more than 300 ms apart, or a clock that went backwards, clear latched
                    // before onTap runs. onTap therefore sees latched true only for a second tap
                    // within 300 ms, for example 150 ms after the last one.
                    if (elapse < 0 || elapse > 300L) {
                        ptt.latched = false
                    }
                    ptt.onTap()
                    ptt.latched = true
                    ptt.lastTapTime = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs.
                return false
            }

            else -> {
                val tab = target as TabFragment
                val useCase: PttButtonUseCase = tab.pttButtonUseCase
                // While csCallActive holds, every touch is consumed and ignored.
                if (useCase.csCallActive) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val u = useCase.getUiState(useCase.callFloorState.value as CallFloorState)
                        if (u.pressable) {
                            useCase.press()
                        } else {
                            Debugger.w(
                                "TABFRG", "pttButton touch down ignore state=${useCase.callFloorState}"
                            )
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val p = useCase
                        val s = p.callFloorState
                        Debugger.i(
                            "PBUC", "release state=${s.value}"
                        )

                        // Let the bound service handle the release on its own handler
                        if (ChatServiceConnection.bound) {
                            val binder: LocalBinder? = ChatServiceConnection.serviceCore
                            if (binder != null) {
                                val service: PttService? = binder.service.coreManager
                                if (service != null) {
                                    val state: PttState = service.pttState
                                    state.handler.post(DeferredActionTask(4, state, true))
                                }
                            }
                        }
                        // A FloorTaken state with release set ends the floor and skips the
                        // FloorFree check.
                        if (s.value is FloorTaken) {
                            val value = s.value as FloorTaken
                            if (value.release) {
                                p.releaseFloor(false, reason = "release")
                                return true
                            }
                        }
                        if (s.value is FloorFree) {
                            p.emitCurrentState(p.getActiveCall())
                        }
                    }
                }
                return true
            }
        }
    }
}
