/*
 * Emits a group-setting navigation event on the fragment's event flow.
 */
package com.milalia.eptt.android.settings

internal suspend inline fun SettingsFragment.navigateOnViewCreated() {
    settingsFragmentEvents.flow.emit(SettingsFragmentEvents.Event.GroupSettingNavigation)
}
