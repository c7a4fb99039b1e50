package com.milalia.eptt.android.domain.channels

/**
 * Suspends while changes are collected and hands each one to an ActivityHandle.
 */
internal suspend fun collectCallManagerEvents(useCase: ChannelListUseCase) {
    useCase.callManagerEventListener.changes
        .collect(ActivityHandle(useCase))
}
