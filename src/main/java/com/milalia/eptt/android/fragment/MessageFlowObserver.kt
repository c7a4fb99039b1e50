/*
 * Applies each emitted message list to the thread adapter through a DiffUtil diff, so the
 * RecyclerView updates only the rows that changed.
 */
package com.milalia.eptt.android.fragment

import app.messaging3.ESChatMessage
import com.milalia.eptt.jcommon.Debugger
import app.diff.MixedListDiffCallback
import androidx.recyclerview.widget.DiffUtil

internal class MessageFlowObserver(private val fragment: MessageComposeFragment) : (List<ESChatMessage>?) -> Unit {
    override fun invoke(value: List<ESChatMessage>?) {
        value?.let {
            Debugger.i("MCF", "observeMessageFlow : setting the flow on adapter " + value.size)
            with(fragment) {
                threadAdapter.run {
                    // Null and empty lists are ignored, so the adapter keeps its previous messages
                    // instead of being cleared.
                    if (it.isNotEmpty()) {
                        // compute the diff against the current list before swapping it in
                        val diffResult = DiffUtil.calculateDiff(MixedListDiffCallback(messages.toMutableList(), it, 1))
                        messages = it
                        // Dispatching after the assignment keeps the adapter's notifications
                        // consistent with the list it now reports.
                        diffResult.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }
}
