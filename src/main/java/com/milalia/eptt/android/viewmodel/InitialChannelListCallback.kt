/*
 * A completion callback that refreshes channels and then runs onComplete, whether or not a
 * Throwable is passed.
 */
package com.milalia.eptt.android.viewmodel

internal class InitialChannelListCallback(
    private val viewModel: ChannelListViewModel,
    private val onComplete: () -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        viewModel.refreshChannels()
        onComplete()
    }
}
