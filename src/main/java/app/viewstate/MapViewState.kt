/*
 * Singleton ViewState "MapViewState"; true, false, 4, the same as TabViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object MapViewState : ViewState("MapViewState", true, false, 4, null)
