package com.milalia.eptt.android.settings

import com.renvetro.eptt.android.R
import constraints.ConstraintsEditor

/**
 * Visibility 8 is View.GONE, so the app bar is hidden and takes no layout space.
 */
internal val SettingsAppbarConstraints: ConstraintsEditor.() -> Unit = {
    constraintFor(R.id.settings_appbar_layout).properties.visibility = 8
}
