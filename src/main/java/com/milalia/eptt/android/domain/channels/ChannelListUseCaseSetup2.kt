/*
 * No-argument callback that applies the use case's configuration each time it is invoked.
 */
package com.milalia.eptt.android.domain.channels

internal class ChannelListUseCaseSetup2(private val channelListUseCase: ChannelListUseCase) : () -> Unit {
    override fun invoke() = channelListUseCase.applyConfiguration()
}
