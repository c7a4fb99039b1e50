/*
 * Turns group-list events from a chat event flow into default group choices for four tester modes,
 * then publishes the list through configLive; other events and list types are ignored.
 */
package app.groupchat

import app.events2.ListDataEvent
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel
import com.milalia.eptt.core.common.GroupList
import kotlinx.coroutines.flow.FlowCollector

class GroupListCollector(
    private val viewModel: AutoCallTesterViewModel
) : FlowCollector<ESChatEvent> {

    override suspend fun emit(value: ESChatEvent) {
        val event = value
        if (event is ListDataEvent) {
            val data = event.list
            if (data is GroupList) {
                // Each mode without a group falls back to the first group of the list
                if (viewModel.defaultMode.groupEntry == null && data.entries.isNotEmpty()) {
                    // A mode that already has a group keeps it, so a later list never replaces an
                    // earlier choice.
                    viewModel.defaultMode.groupEntry = data.entries[0] as GroupList.Entry
                }
                if (viewModel.historyMode.groupEntry == null && data.entries.isNotEmpty()) {
                    viewModel.historyMode.groupEntry = data.entries[0] as GroupList.Entry
                }
                if (viewModel.recordingMode.groupEntry == null && data.entries.isNotEmpty()) {
                    viewModel.recordingMode.groupEntry = data.entries[0] as GroupList.Entry
                }
                if (viewModel.customMode.groupEntry == null && data.entries.isNotEmpty()) {
                    viewModel.customMode.groupEntry = data.entries[0] as GroupList.Entry
                }
                // Posted even when the list is empty; the mode defaults are set first, so
                // observers reading the modes after this update see them filled.
                viewModel.configLive.postValue(data)
            }
        }
    }
}
