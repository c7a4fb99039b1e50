/*
 * A single shared ViewState object; unlike most here, its first flag is true.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object CallDetailViewState : ViewState("CallDetailViewState", true, false, 4, null)
