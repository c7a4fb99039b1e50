/*
 * Singleton ViewState "GroupListViewState"; true, false, 4, as ChannelListViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object GroupListViewState : ViewState("GroupListViewState", true, false, 4, null)
