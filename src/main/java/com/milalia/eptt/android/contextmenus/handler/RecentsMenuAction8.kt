/*
 * Stateless singleton action that clears the default callee by passing null to the use case
 * reached through the RecentsListFragment listener's view model.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.fragment.RecentsListFragment
import com.milalia.eptt.jcommon.Debugger
import listeners.RecentsListListener

object RecentsMenuAction8: (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        (listener as RecentsListFragment).let {
            Debugger.i("RLF", "listener setDefaultCalleeNull")
            it.recentListViewModel.defaultCalleeUseCase.setDefaultCallee(null)
        }
    }
}
