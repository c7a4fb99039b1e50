package com.milalia.eptt.android.domain

import app.state.CallRepository
import app.state.ConvThreadUscImpl
import com.milalia.eptt.android.common.ExtendedMessageMetaData

/**
 * The newest [limit] messages of context [cid], the page a thread opens on. With 45 messages and
 * a limit of 20 the page starts at position 25; a shorter thread starts at 0.
 */
suspend fun CallRepository.getMsgsByCidWithLimit(cid: Long, limit: Int): Array<ExtendedMessageMetaData>? {
    val useCase = this as MessageUseCase
    val count = (useCase.convThreadUseCase as ConvThreadUscImpl).getMessageCount(cid)
    return useCase.getMessagesByContext(cid, maxOf(count - limit, 0), limit)
}
