/*
 * Logs each state name, then shows the progress indicator for an InProgressState and hides it for
 * any other state.
 */
package com.milalia.eptt.android.dpad

import android.view.View
import app.state.InProgressState
import app.state.NamedState
import com.milalia.eptt.jcommon.Debugger

internal fun DpadPttActivity2.observeActivityProgressValue (state: NamedState) {
    Debugger.v("DPTT", "in progress state " + state.name)
    // A detached indicator keeps its visibility, and only a warning is logged.
    if (binding.progressIndicator.isAttachedToWindow) {
        val visibility = if (state is InProgressState) View.VISIBLE else View.GONE
        binding.progressIndicator.visibility = visibility
    } else {
        Debugger.w("DPTT", "observeActivityProgress progress bar not attached")
    }
}
