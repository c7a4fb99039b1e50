/*
 * Singleton ViewState "ChannelListViewState"; true, false, 4, the same as ContactListViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object ChannelListViewState : ViewState("ChannelListViewState", true, false, 4, null)
