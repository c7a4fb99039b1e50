/*
 * Reacts to each new view state by queuing a snackbar reshow at the activity's anchor on the main
 * dispatcher and storing the state's tab index. For the activation state it also closes the
 * options menu, the context menu and all dialogs.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.snackbar.events.ReshowSnackBar
import app.viewstate.ActivationViewState
import app.viewstate.ViewStatePriorities

internal class PttActivityViewStateTracker(
    private val activity: PttActivity2,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
            val vs = it as ViewState

            // This logs the previous tab index, because currentTabIndex is only updated further
            // down.
            Debugger.i(
                "PTT",
                "trackCurrentViewState the current view for the user is ${activity.currentTabIndex}"
            )

            // launch returns at once, so the reshow may run after the tab index and menus have
            // changed.
            activity.launch(Dispatchers.Main) {
                activity.snackbarUtil.processSnackBarEvent(
                    event = ReshowSnackBar(activity.snackbarAnchor)
                )
            }

            // Any state missing from the priority map falls back to index 0.
            activity.currentTabIndex = ViewStatePriorities.priorityMap[vs] ?: 0

            when (vs) {
                ActivationViewState -> {
                    Debugger.i("PTT", "closeAllMenus")
                    activity.closeOptionsMenu()
                    activity.closeContextMenu()
                    activity.dialogFactory.dismissAllDialogs()
                }
            }
        }

}
