/*
 * Singleton ViewState "TabViewState"; true, false, 4, the same as MapViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object TabViewState : ViewState("TabViewState", true, false, 4, null)
