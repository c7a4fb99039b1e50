/*
 * Singleton ViewState "SettingsViewState"; false, false, 6, as CallWidgetViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object SettingsViewState : ViewState("SettingsViewState", false, false, 6, null)
