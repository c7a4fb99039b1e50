/*
 * Singleton ViewState whose name string is "PTTButtonViewState", with false, true, 2.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object PttButtonViewState : ViewState("PTTButtonViewState", false, true, 2, null)
