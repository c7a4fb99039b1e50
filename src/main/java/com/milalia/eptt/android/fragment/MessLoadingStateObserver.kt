/*
 * Records each LoadingMoreMessages update on the fragment and logs it, so loadingNewMess reflects
 * the latest update received.
 */
package com.milalia.eptt.android.fragment

import app.messaging3.LoadingMoreMessages
import com.milalia.eptt.jcommon.Debugger

internal class MessLoadingStateObserver(private val fragment: MessageComposeFragment) : (LoadingMoreMessages) -> Unit {
    override fun invoke(value: LoadingMoreMessages) {
        // The loading flag is copied unchanged into loadingNewMess.
        val isLoading = value.loading
        Debugger.i("MCF", "setLoadingMoreState loading=$isLoading")
        fragment.loadingNewMess = isLoading
    }
}
