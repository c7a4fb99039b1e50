package keys

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment
import com.milalia.eptt.jcommon.Debugger

/**
 * The key listener of the keypad image picker's dialog (kind 1): while the dialog has focus the
 * activity gets no keys, so they go to the D-pad device as the activity would hand them on, and
 * its key-event collectors see them. Back is left to the dialog, which it closes.
 */
class FragmentKeyListener(private val kind: Int, private val fragment: DpadImagePickerFragment) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        Debugger.v("FKL", "onKey kind=$kind key=$keyCode")
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return fragment.dpadDevice.onKeyEvent(event, fragment.dialog?.currentFocus, fragment.lifecycleScope)
    }
}
