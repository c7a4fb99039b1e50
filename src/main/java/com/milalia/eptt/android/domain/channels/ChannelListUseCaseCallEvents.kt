package com.milalia.eptt.android.domain.channels

/**
 * Suspends while call manager events are collected and hands each one to a ChannelCoreEventCollector.
 */
internal suspend fun collectCallManagerEvents(useCase: ChannelListUseCase) {
    useCase.callManagerEventListener.eventFlow
        .collect(ChannelCoreEventCollector(useCase))
}
