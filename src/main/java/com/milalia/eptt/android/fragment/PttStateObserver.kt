/*
 * Observes call-floor state: each new state is mapped to a UI state by the use case, then applied
 * to the given button through TabFragment.updatePttButton.
 */
package com.milalia.eptt.android.fragment

import android.widget.Button

import com.milalia.eptt.android.pttbutton.CallFloorState
import com.milalia.eptt.android.pttbutton.PttButtonUseCase

internal class PttStateObserver(
    private val uiStateMapper: PttButtonUseCase,
    private val button: Button,
    private val fragment: TabFragment
) : Function1<CallFloorState, Unit> {
    override fun invoke(state: CallFloorState) {
        TabFragment.updatePttButton(button, fragment, uiStateMapper.getUiState(state))
    }
}
