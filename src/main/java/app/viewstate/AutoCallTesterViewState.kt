/*
 * A single shared ViewState object; unlike most here, its second flag is true.
 */
package app.viewstate

import com.milalia.eptt.android.viewState.ViewState

object AutoCallTesterViewState : ViewState("AutoCallTesterViewState", false, true, 2, null)
