/*
 * Checks the given view state against a fixed list of right-pane states. For any listed state
 * other than MapViewState, it adds the splash fragment once under the "splash" tag and records the
 * state on the landscape. A null, unlisted or map state leaves both the fragments and
 * rightViewState unchanged.
 */
package com.milalia.eptt.android.orientation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.SplashFragment
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.jcommon.Debugger
import app.viewstate.AddContactToGroupViewState
import app.viewstate.CallDetailViewState
import app.viewstate.ChannelListViewState
import app.viewstate.ComposeViewState
import app.viewstate.ContactListViewState
import app.viewstate.CreateGroupViewState
import app.viewstate.GroupListViewState
import app.viewstate.MapViewState
import app.viewstate.MessageViewState
import app.viewstate.PlaybackViewState
import app.viewstate.RecentsListViewState
import app.viewstate.SplashViewState
import app.viewstate.UnknownViewState
import app.viewstate.ViewImageViewState

// Adds the splash fragment to the right pane for a valid right-pane state other than the map state.
class ShowMapAction(
    private val landscape: Landscape,
    private val state: ViewState?,
    private val fragmentManager: FragmentManager,
    private val arguments: Bundle?
) : () -> Unit {
    override fun invoke() {
        Debugger.i("LA", "isValidRightViewState state=${state?.name}")
        // Membership is tested with equality against the listed state objects. Null matches none
        // of them, so a null state counts as invalid.
        val isValid = state in listOf(
            AddContactToGroupViewState,
            CallDetailViewState,
            ChannelListViewState,
            ComposeViewState,
            ViewImageViewState,
            ContactListViewState,
            CreateGroupViewState,
            GroupListViewState,
            MapViewState,
            MessageViewState,
            PlaybackViewState,
            RecentsListViewState,
            SplashViewState
        )
        if (isValid && state != MapViewState) {
            // Checking the tag first stops repeated calls from stacking more than one splash
            // fragment in the container.
            if (fragmentManager.findFragmentByTag("splash") == null) {
                Debugger.i(
                    "LA",
                    "showRightFragment state=${state?.name} tag=splash frag=${SplashFragment::class.java}"
                )
                fragmentManager.beginTransaction().run {
                    setReorderingAllowed(true)
                    // The fragment is added by class, so the manager creates the instance and
                    // passes it the given arguments, which may be null.
                    add(R.id.rightFragmentContainer, SplashFragment::class.java, arguments, "splash")
                    commit()
                }
            }
            // This runs even when a splash fragment was already present, so the recorded state
            // follows each valid non-map call.
            landscape.rightViewState = state ?: UnknownViewState
        }
    }
}
