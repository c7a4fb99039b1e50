/*
 * Singleton ViewState "UnknownViewState"; false, false, 6, as SplashViewState passes.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object UnknownViewState : ViewState("UnknownViewState", false, false, 6, null)
