/*
 * Singleton ViewState "LegalViewState"; false, true, 2, the same as PermissionViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object LegalViewState : ViewState("LegalViewState", false, true, 2, null)
