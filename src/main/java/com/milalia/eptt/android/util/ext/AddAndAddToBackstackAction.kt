/*
 * A transaction step that adds the held fragment to a container under a tag and puts it on the
 * back stack, but only after checking the activity's fragment manager for that tag. The caller
 * supplies the transaction and must commit it, since invoke only queues operations.
 */
package com.milalia.eptt.android.util.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.milalia.eptt.jcommon.Debugger

class AddAndAddToBackstackAction(
    private val containerId: Int,
    private val fragment: Fragment,
    private val activity: FragmentActivity,
    private val tag: String
) : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        val fm = activity.supportFragmentManager
        // The lookup is by tag alone, so a different added instance with the same tag also blocks
        // the add.
        val existing = fm.findFragmentByTag(tag)
        val f = fragment
        // Leaves the transaction empty when a fragment with this tag exists and is already added.
        if (existing == null || !existing.isAdded) {
            Debugger.i(
                "FRGACTEXT",
                "addAndAddToBackstack add f=" + f
            )
            transaction.add(containerId, f, tag)
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            transaction.setReorderingAllowed(true)
            // The back-stack entry is named with the same tag, so popping by that name undoes this
            // add.
            transaction.addToBackStack(tag)
        }
    }
}
