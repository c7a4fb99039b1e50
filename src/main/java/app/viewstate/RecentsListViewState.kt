/*
 * Singleton ViewState "RecentsListViewState"; true, false, 4, like MessageViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object RecentsListViewState : ViewState("RecentsListViewState", true, false, 4, null)
