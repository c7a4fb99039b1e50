/*
 * A single shared ViewState object, given its own name as first argument.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object AddContactToGroupViewState : ViewState("AddContactToGroupViewState", false, false, 6, null)
