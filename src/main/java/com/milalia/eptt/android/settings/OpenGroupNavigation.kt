/*
 * Emits the same group-setting navigation event as navigateOnViewCreated.
 */
package com.milalia.eptt.android.settings

internal suspend inline fun SettingsFragment.navigateOpenGroup() =
    settingsFragmentEvents.flow.emit(SettingsFragmentEvents.Event.GroupSettingNavigation)
