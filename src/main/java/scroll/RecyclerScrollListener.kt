package scroll

import androidx.recyclerview.widget.RecyclerView
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment

/**
 * Installed by a list screen while the row it wants to focus is not laid out yet. Kind 1 is the
 * D-pad contact list: each time scrolling settles it tries its focus restore again, which removes
 * this listener once the row is found.
 */
class RecyclerScrollListener(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && kind == 1) {
            (target as DpadContactFragment).restoreFocusedItem()
        }
    }
}
