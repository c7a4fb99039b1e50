/*
 * Matches an ActionGroup with the same screenId as the stored item; candidates of other types fail
 * the cast.
 */
package com.milalia.eptt.android.dpad.actions

import dpad.actions.ActionGroup

class SameScreenId(private val item: ActionGroup) : (Any) -> Boolean {
    override fun invoke(candidate: Any): Boolean {
        return (candidate as ActionGroup).screenId == item.screenId
    }
}
