/*
 * Toggles a settings group by asking the fragment to set the opposite of its open state.
 */
package com.milalia.eptt.android.settings

import preferences.Group2 as Group

internal class GroupToggleLambda(
    private val fragment: SettingsFragment,
) : (Group) -> Unit {
    override fun invoke(group: Group) {
        val expanded = !group.open
        fragment.setGroupExpanded(group, expanded)
    }
}
