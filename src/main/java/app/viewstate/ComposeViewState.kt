/*
 * Singleton ViewState "ComposeViewState", built with false, false, 6 and null last.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object ComposeViewState : ViewState("ComposeViewState", false, false, 6, null)
