/*
 * Walks Landscape.rightFragmentTags. For each tag that has a fragment, it commits a separate
 * transaction that either detaches or removes that fragment, depending on the remove flag.
 */
package com.milalia.eptt.android.orientation

import androidx.fragment.app.FragmentManager
import com.milalia.eptt.jcommon.Debugger

// Detaches or removes every right-pane fragment that is currently present.
internal class HideRightFragmentsAction(
    private val fragmentManager: FragmentManager,
    private val remove: Boolean
) : () -> Unit {
    override fun invoke() {
        for (tag in Landscape.rightFragmentTags) {
            fragmentManager.findFragmentByTag(tag)?.let { f ->
                Debugger.i("LA", "hideRightFragments found tag=$tag f=$f remove=$remove")
                fragmentManager.beginTransaction().run {
                    setReorderingAllowed(true)
                    if (!remove) {
                        detach(f)
                    } else {
                        // When remove is set, the back stack is popped once for each fragment
                        // found. Two present fragments therefore cause two pops.
                        fragmentManager.popBackStackImmediate()
                        remove(f)
                    }
                    commit()
                }
            }
        }
    }
}
