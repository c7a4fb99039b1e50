/*
 * Stateless singleton action that shows the adding-contact toast once the listener fragment's
 * activity is started, and shows nothing without a context or an activity.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.RecentsListFragment
import listeners.RecentsListListener

object RecentsMenuAction9 : (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        (listener as RecentsListFragment).let {
            if (it.context != null) {
                // Inside the inner let, it is the activity, so the string is looked up through the
                // activity.
                it.activity?.let { FragmentActivityExtKt.showToastWhenStarted(it, it.getString(R.string.adding_contact), 0) }
            }
        }
    }
}
