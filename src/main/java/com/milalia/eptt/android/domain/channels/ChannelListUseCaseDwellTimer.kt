package com.milalia.eptt.android.domain.channels

/**
 * Collects the dwell timer's state, if a dwell timer with a state flow is set.
 */
internal suspend fun collectDwellState(useCase: ChannelListUseCase) {
    // Returns without collecting when no timer or no state flow is set.
    val stateFlow = useCase.dwellTimer?.second?.stateFlow ?: return

    stateFlow.collect(ChannelFlowCollector(useCase, 0))
}
