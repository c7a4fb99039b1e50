/*
 * Singleton ViewState "ContactListViewState"; true, false, 4, as GroupListViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object ContactListViewState : ViewState("ContactListViewState", true, false, 4, null)
