/*
 * Singleton ViewState "GroupMembersViewState"; true, false, 4, like GroupListViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object GroupMembersViewState : ViewState("GroupMembersViewState", true, false, 4, null)
