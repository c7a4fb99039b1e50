/*
 * Maps sort actions to missed-call dialog handling. A ResetSortAction shows the missed-call dialog
 * for the activity's recents list view model, and a ClearSortAction dismisses the dialog tagged
 * TAG_MISSED_CALL_ENDLESS_ALERT. Any other UserSortAction is ignored.
 */
package com.milalia.eptt.android.di.base

import app.snackbar.events.ClearSortAction
import app.snackbar.events.ResetSortAction
import app.snackbar.events.UserSortAction

internal class RecentListViewActionHandler(
    private val activity: BaseActivity
):(UserSortAction) -> Unit
{
    override fun invoke(
        action: UserSortAction
    )
    {
        if (action is ResetSortAction)
        {
            activity.dialogUseCase.showMissedCallDialog(
                activity.recentsListViewModel
            )
        }
        else if (action is ClearSortAction)
        {
            activity.dialogFactory.dismissDialog(
                "TAG_MISSED_CALL_ENDLESS_ALERT"
            )
        }
    }
}
