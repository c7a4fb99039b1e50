/*
 * Singleton ViewState "PermissionViewState"; false, true, 2, the same as PermissionsViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object PermissionViewState : ViewState("PermissionViewState", false, true, 2, null)
