package keyevent

import android.view.KeyEvent
import android.view.View

/**
 * One key press or release that the D-pad device passes on to the screens through its keyEvents
 * flow: the focused view (if any), the key code and the key event.
 */
data class KeyEventData(
    @JvmField val view: View?,
    @JvmField val keyCode: Int,
    @JvmField val event: KeyEvent,
)
