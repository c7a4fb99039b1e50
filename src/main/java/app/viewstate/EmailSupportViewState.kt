/*
 * Singleton ViewState "EmailSupportViewState"; false, false, 6, matching SettingsViewState's
 * arguments.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object EmailSupportViewState : ViewState("EmailSupportViewState", false, false, 6, null)
