/*
 * Singleton ViewState "MessageViewState"; true, false, 4, as RecentsListViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object MessageViewState : ViewState("MessageViewState", true, false, 4, null)
