/*
 * Turns a channel map into a LiveData holding the search result for the view model's filterUseCase
 * label. A non-blank label is split on spaces, and each token is matched case-insensitively
 * against entry fields and against department names, whose entries are found through the bound
 * chat service. Extra filterUseCase items may then be appended below a header. Without a label, a
 * copy of the input goes through AppHelperBase.syncSelection and is returned. The input map is not
 * modified, but filterUseCase's divider and item entries get new channel numbers.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.call.ChannelItem2 as ChannelItem
import app.channelevents.ChannelListModel
import app.fragment.listeners.AppHelperBase
import app.injection.ChatServiceConnection
import app.text.StringUtils
import com.milalia.eptt.android.service.LocalBinder
import com.milalia.eptt.core.common.DepartmentList
import java.util.concurrent.ConcurrentHashMap

internal class ChannelMapMapper(private val viewModel: ChannelListViewModel) :
  (Map<Int, ChannelItem>) -> LiveData<Map<Int, ChannelItem>> {

    override fun invoke(channelItems: Map<Int, ChannelItem>): LiveData<Map<Int, ChannelItem>> =
        liveData {
            // A new ChannelSearchUseCase is built on each run, so it reads filterUseCase as it is
            // when the liveData block runs.
            val searchUseCase = ChannelSearchUseCase(channelItems, viewModel.filterUseCase)
            emit(searchUseCase.performSearch())
        }

    private inner class ChannelSearchUseCase(
        private val channelItems: Map<Int, ChannelItem>,
        private val filterUseCase: ChannelListModel
    ) {
        fun performSearch(): Map<Int, ChannelItem> {
            // Works on a copy so that neither syncSelection nor the search touches the caller's
            // map.
            val copiedItems = HashMap(channelItems)
            val bundledChannels = ConcurrentHashMap<Int, ChannelItem>()
            val label = filterUseCase.label

            // A null, empty or blank label takes the else branch.
            return if (label != null && !StringUtils.isBlank(label)) {
                val itemsWithDepartments = includeItemsUnderDepartments(copiedItems, label)
                bundledChannels.putAll(itemsWithDepartments)

                // Extra items are appended only when filterUseCase has items and isLoading is
                // true.
                if (filterUseCase.items.isNotEmpty() && filterUseCase.isLoading) {
                    appendAdditionalEntries(bundledChannels)
                }

                bundledChannels
            } else {
                // syncSelection is given the same copy as both arguments.
                AppHelperBase.syncSelection(copiedItems, copiedItems)
                copiedItems
            }
        }

        // Additional entries are listed after the highest channel number, below a header item
        private fun appendAdditionalEntries(channels: MutableMap<Int, ChannelItem>) {
            // Starting at 0 means an empty map puts the header at 1 and the items from 2; for
            // example, a highest number of 7 gives header 8 and items 9, 10 and so on.
            var maxChannelNumber = 0
            for (channel in channels) {
                if (channel.value.entry.channelNumber > maxChannelNumber) {
                    maxChannelNumber = channel.value.entry.channelNumber
                }
            }
            val firstChannelNumber = maxChannelNumber + 1
            val header = filterUseCase.dividerChannel
            header.entry.channelNumber = firstChannelNumber
            // The header always goes under key -1, so it never collides with an entry id.
            channels[-1] = header

            filterUseCase.items.forEachIndexed { index, entry ->
                entry.channelNumber = index + firstChannelNumber + 1
                // Each appended item is keyed by its entry id and replaces any search result that
                // has the same id.
                channels[entry.id] = ChannelItem(
                    entry, null, null, null, false, false,
                    filterUseCase.uiTunables, filterUseCase.currentTx, true, false, 0xe
                )
            }
        }

        private fun includeItemsUnderDepartments(
            items: Map<Int, ChannelItem>,
            label: String
        ): MutableMap<Int, ChannelItem> {
            val itemsWithDepartments = HashMap(items)
            val matchingItems = LinkedHashMap<Int, ChannelItem>()
            // Splitting on single spaces means two spaces in a row give an empty token, which
            // contains matches against every item and every named department.
            val tokens = label.split(" ")

            for (token in tokens) {
                // Each token's matches are computed against the current itemsWithDepartments and
                // passed with it to syncSelection before the next token is handled.
                findItemsMatchingToken(itemsWithDepartments, token, matchingItems)
                AppHelperBase.syncSelection(itemsWithDepartments, matchingItems)
            }
            return itemsWithDepartments
        }

        private fun findItemsMatchingToken(
            items: Map<Int, ChannelItem>,
            token: String,
            matchingItems: LinkedHashMap<Int, ChannelItem>
        ) {
            // Clearing first keeps the previous token's matches out of this token's set.
            matchingItems.clear()
            // Matching ignores case; a null name, getName() or customer counts as no match, while
            // owner is checked directly.
            matchingItems.putAll(
                items.filter { channel ->
                    channel.value.entry.name?.contains(token, true) == true ||
                        channel.value.entry.getName()?.contains(token, true) == true ||
                        channel.value.entry.owner.contains(token, true) ||
                        channel.value.entry.customer?.contains(token, true) == true
                }
            )

            // For each department matching the token, add the items of its entries
            for (d in getFilteredDepartments(token)) {

                // Department entries are added only while the service is bound and every link in
                // the chain is non-null; each entry id adds the items whose entry has that id.
                getServiceCore()?.service?.coreManager?.groups?.getEntriesUnderDepartment(d.dId)?.let {
                        entries ->
                    for (e in entries) {
                        matchingItems.putAll(findChannelItemsWithId(items, e.id))
                    }
                }
            }
        }

        /**
         * Keeps the input order in a LinkedHashMap; if nothing matches, the map is empty.
         */
        private fun findChannelItemsWithId(items: Map<Int, ChannelItem>, id: Int): LinkedHashMap<Int, ChannelItem> =
            items.filter { it.value.entry.id == id }
              .toMap(LinkedHashMap<Int, ChannelItem>())

        /**
         * Returns null unless ChatServiceConnection.bound is true.
         */
        private fun getServiceCore(): LocalBinder? {
            var response: LocalBinder? = null
            if (ChatServiceConnection.bound) {
                response = ChatServiceConnection.serviceCore
            }
            return response
        }

        /**
         * p.toString() would turn a null p into the text "null"; the callers here pass split
         * tokens, which are never null.
         */
        private fun getFilteredDepartments(p: String?): List<DepartmentList.Department> {
            val matchedDepartments = getServiceCore()
                ?.service
                ?.coreManager
                ?.groups
                ?.departmentList?.departments
                ?.filter { d ->
                    d.name?.contains(p.toString(), true) == true
                }

            // An unbound service or any null link gives an empty list rather than null.
            return if (matchedDepartments == null) mutableListOf() else matchedDepartments
        }
    }
}
