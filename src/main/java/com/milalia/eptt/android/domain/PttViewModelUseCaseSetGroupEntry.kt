/*
 * Forwards the chosen group entry into the use case's groupEntryEvents.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.core.common.GroupList

suspend fun PttViewModelUseCase.setGroupEntry(entry: GroupList.Entry) {
    groupEntryEvents.emit(entry)
}
