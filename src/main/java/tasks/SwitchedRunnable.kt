/*
 * Runs one of several small UI or state updates on the target, chosen by kind, each using the same
 * integer value. The updates cover a result or side sheet call, location tracking in seconds,
 * burst visibility, list scrolling, channel and list events, and the selected call index. The
 * secondary constructor fixes kind 4 for a ContactListFragment.
 */
package tasks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.milalia.eptt.android.common.LocationTracker
import com.milalia.eptt.android.di.base.BasePlayBackFragment
import com.milalia.eptt.android.fragment.ContactListFragment
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener
import com.milalia.eptt.android.service.ChannelSelectorCallbacks
import com.milalia.eptt.android.service.ListEventTarget
import com.milalia.eptt.android.service.PttState
import app.events2.InvalidChannelSelection
import app.events2.ListResult
import s4.ResultHandler

class SwitchedRunnable(@JvmField val value: Int, @JvmField val kind: Int, @JvmField val target: Any?): Runnable {

    constructor(value: Int, target: ContactListFragment) : this(value, 4, target)

    override fun run() {

        when (kind) {

            0 -> {
                (target as ResultHandler<Float>).g(value)
            }

            1 -> {
                val bsb = target as SideSheetBehavior<*>
                // Nothing happens when o.get() returns null.
                val child: View? = bsb.o.get()
                if (child != null) {
                    bsb.t(value, child, false)
                }
        }

            2 -> {
                val t = target as LocationTracker

                com.bumptech.glide.e_2.d(com.bumptech.glide.c_2.a(value, "startTracking: ", " <- ").append(t.sampleTime / 1000L)
                    .append(", core=").append(t.coreRequested).append(", coreActive=").append(t.coreActive).append(", ui="),
                    t.uiActive, "RL")

                // Below 255, value is a sample time in seconds, and any value of 255 or more stops
                // tracking. For example, 30 sets the sample time to 30000 ms, and lastUpdateTime
                // is cleared only if the old sample time was different.
                if (value < 255) {

                    val newSampleTime = value * 1000L

                    val sameSampleTime = t.sampleTime == newSampleTime
                    if (!sameSampleTime) t.lastUpdateTime = 0L

                    t.idleSampleTime = newSampleTime
                    t.sampleTime = newSampleTime
                    // If tracking is already core-active, only the times change. Otherwise it is
                    // marked active: updates restart when uiActive or coreRequested is set and the
                    // time changed, and with neither set, activateLocationUpdating() runs.
                    if (!t.coreActive) {
                        t.coreActive = true
                        if (t.uiActive || t.coreRequested) {
                            if (!sameSampleTime) t.restartLocationUpdates()
                        } else {
                            t.activateLocationUpdating()
                        }
                    }
                } else {
                    t.stopTracking()
                }
            }

            3 -> {
                val frag = target as BasePlayBackFragment
                val first = frag.layoutManager?.findFirstVisibleItemPosition()
                val last = frag.layoutManager?.findLastVisibleItemPosition()

                if (first != null && last != null) {
                    // The flag becomes false only if it was already false and value is before the
                    // first visible row, the current burst index is at or past the last visible
                    // row, or the list is being dragged; once true it stays true. For example:
                    // flag false, rows 5 to 10, value 7, index 7, idle gives true.
                    frag.isCurrentBurstVisible = if (!frag.isCurrentBurstVisible && (value < first || frag.currentBurstIndex >= last || frag.scrollState == RecyclerView.SCROLL_STATE_DRAGGING)) false else true
                }
            }

            4 -> {
                val frag = target as ContactListFragment
                // Scrolls only for indexes inside the adapter's entries, so -1 and out-of-range
                // values are ignored.
                if (value > -1 && value < frag.viewAdapter.entries.size) {
                    frag.binding.contactList.smoothScrollToPosition(value)
                }
            }

            5 -> {
                (target as RecyclerView).apply {
                    (layoutManager as LinearLayoutManager).apply { scrollToPositionWithOffset(value, 10) }
                }
            }

            6 -> {
                ((target as ChannelSelectorCallbacks) as ChannelSelectorEventListener).dispatchEvent(InvalidChannelSelection(value))
            }

            7 -> {
                ((target as ListEventTarget) as ListManagerEventListener).dispatchEvent(ListResult(value))
            }

            else -> {
                target as PttState
                com.bumptech.glide.e_2.b(value, "setSelectedCallIndex=", "PTTBSM")
                // The previous index is saved before value overwrites it.
                target.lastSelectedCallIndex = target.selectedCallIndex
                target.selectedCallIndex = value
            }
        }
    }
}
