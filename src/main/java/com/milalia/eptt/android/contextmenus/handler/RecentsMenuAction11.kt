/*
 * Listener action that calls the stored contact with the listener's context, and the listener must
 * be a BaseRecentListFragment or the cast throws.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.snackbar.events.CallLauncher
import com.milalia.eptt.android.di.base.BaseRecentListFragment
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.jcommon.Debugger
import app.ui.GroupListListener

class RecentsMenuAction11(private val contact: ContactList.Entry) : (GroupListListener) -> Unit {
    override fun invoke(listener: GroupListListener) {
        (listener as BaseRecentListFragment).let {
            val context = it.context
            // A fragment not attached to a host has no context, and then no call starts and only a
            // warning is logged.
            if (context != null) {
                CallLauncher.call(contact, context)
            } else Debugger.w("BaseRListFrag", "voiceCall null context")
        }
    }
}
