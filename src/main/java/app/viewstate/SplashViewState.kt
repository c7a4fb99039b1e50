/*
 * Singleton ViewState "SplashViewState"; false, false, 6, the same as OauthViewState.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object SplashViewState : ViewState("SplashViewState", false, false, 6, null)
