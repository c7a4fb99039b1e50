package com.milalia.eptt.android.orientation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.viewstate.MapViewState

// Puts the kept map fragment back into the right pane, re-attaching it if it was detached.
internal class ShowRightMapFragmentAction(
    private val landscape: Landscape,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        Debugger.i("LA", "showRightMapFragment mapFragment=${landscape.mapFragment} findByTag=${fragmentManager.findFragmentByTag("map")}")
        // With no kept map fragment nothing is added, yet rightViewState still becomes
        // MapViewState below.
        landscape.mapFragment?.let { frag ->
            val transaction = fragmentManager.beginTransaction()
            // The back stack is popped only while the host is at least RESUMED, since an immediate
            // pop after state is saved throws.
            val resumed = landscape.host?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
            if (resumed) {
                fragmentManager.popBackStackImmediate()
            }
            transaction.setReorderingAllowed(true)
            // A detached map fragment is re-attached; otherwise it is added under the "map" tag.
            if (frag.isDetached) {
                transaction.attach(frag)
            } else {
                transaction.add(R.id.rightFragmentContainer, frag, "map")
            }
            transaction.commit()
        }
        landscape.rightViewState = MapViewState
    }
}
