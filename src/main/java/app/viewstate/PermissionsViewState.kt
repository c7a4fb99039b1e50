/*
 * Singleton ViewState "PermissionsViewState"; false, true, 2, as LegalViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object PermissionsViewState : ViewState("PermissionsViewState", false, true, 2, null)
