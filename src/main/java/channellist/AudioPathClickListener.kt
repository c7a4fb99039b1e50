package channellist

import android.view.View
import com.milalia.eptt.android.adapter.AudioPathListAdapter
import com.milalia.eptt.android.adapter.AudioPathListViewHolder

/**
 * Click on an audio path row (kind 0), its icon (1) or its name (2): each selects the row's path,
 * handed to the widget through AudioPathListViewHolder.onPathClicked.
 */
class AudioPathClickListener(
    private val adapter: AudioPathListAdapter,
    private val holder: AudioPathListViewHolder,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A row that is no longer bound has no path to select.
        adapter.entries.getOrNull(holder.d())?.let { AudioPathListViewHolder.onPathClicked(adapter, it) }
    }
}
