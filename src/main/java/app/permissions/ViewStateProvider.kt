/*
 * Lets code reach an implementer's ViewState through a single read-only property.
 */
package app.permissions

import com.milalia.eptt.android.viewState.ViewState

interface ViewStateProvider {
    val viewState: ViewState
}
