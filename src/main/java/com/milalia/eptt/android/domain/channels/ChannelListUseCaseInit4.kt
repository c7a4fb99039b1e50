/*
 * Feeds every background state emission into a ChannelFlowCollector for this use case, suspending
 * while collection runs.
 */
package com.milalia.eptt.android.domain.channels

private suspend fun ChannelListUseCase.collectBackgroundUpdates() {
    backgroundUseCase.state.collect(ChannelFlowCollector(this, 2))
}
