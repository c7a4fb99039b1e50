/*
 * Looks up a single fragment by tag. If it is found, one transaction either detaches it, which
 * keeps it in the manager, or pops the back stack and removes it. The method returns null when no
 * fragment has the tag.
 */
package com.milalia.eptt.android.orientation

import androidx.fragment.app.FragmentManager
import com.milalia.eptt.jcommon.Debugger

// Detaches the right-pane fragment with the given tag, or pops the back stack and removes it.
internal class HideRightFragmentByTagAction(
    private val fragmentManager: FragmentManager,
    private val tag: String,
    private val remove: Boolean
) : () -> Unit? {
    override fun invoke(): Unit? =
        fragmentManager.findFragmentByTag(tag)?.let { f ->
            Debugger.i("LA", "hideRightFragmentByTag found tag=$tag f=$f remove=$remove")
            fragmentManager.beginTransaction().run {
                setReorderingAllowed(true)
                if (!remove) {
                    detach(f)
                } else {
                    // This pop runs synchronously, before the transaction built here is committed.
                    fragmentManager.popBackStackImmediate()
                    remove(f)
                }
                commit()
            }
            Unit
        }
}
