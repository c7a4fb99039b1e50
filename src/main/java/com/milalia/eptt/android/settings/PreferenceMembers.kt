package com.milalia.eptt.android.settings

import android.graphics.drawable.Drawable
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.TwoStatePreference
import preferences.CategoryBuilder
import preferences.SettingBuilder

// The preference library's members under the renamed names the settings builders call; each
// hands on to the library's own member.

internal fun Preference.x(key: String?) {
    this.key = key
}

internal fun Preference.z(title: CharSequence?) {
    this.title = title
}

internal fun Preference.y(summary: CharSequence?) {
    this.summary = summary
}

internal fun Preference.w(icon: Drawable?) {
    this.icon = icon
}

/** Whether the preference stores its value in the shared preferences. */
internal var Preference.v: Boolean
    get() = isPersistent
    set(value) {
        isPersistent = value
    }

internal var Preference.e: Preference.OnPreferenceChangeListener?
    get() = onPreferenceChangeListener
    set(value) {
        onPreferenceChangeListener = value
    }

internal var Preference.f: Preference.OnPreferenceClickListener?
    get() = onPreferenceClickListener
    set(value) {
        onPreferenceClickListener = value
    }

/** A switch's checked state. */
internal fun TwoStatePreference.E(checked: Boolean) {
    isChecked = checked
}

/** A slider's upper bound. */
internal fun SeekBarPreference.E(max: Int) {
    this.max = max
}

/** The slider shows its value beside it. */
internal fun SeekBarPreference.G() {
    showSeekBarValue = true
}

/** The slider can be moved by the user. */
internal fun SeekBarPreference.F() {
    isAdjustable = true
}

/**
 * Sets the slider's value, clamped into its bounds. The library's public setter always notifies
 * its listeners, so notifyChanged (true at every call) has nothing more to choose.
 */
internal fun SeekBarPreference.H(value: Int, @Suppress("UNUSED_PARAMETER") notifyChanged: Boolean) {
    this.value = value
}

/** Adds a setting written as a block on its SettingBuilder. */
internal fun CategoryBuilder.setting(block: SettingBuilder.() -> Unit) {
    addSetting(block)
}
