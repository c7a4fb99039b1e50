package com.milalia.eptt.android.settings

import android.view.View
import com.renvetro.eptt.android.R
import androidx.constraintlayout.widget.ConstraintSet as ConstraintsEditor

/**
 * The app bar is hidden and takes no layout space.
 */
internal val SettingsAppbarConstraints: ConstraintsEditor.() -> Unit = {
    getConstraint(R.id.settings_appbar_layout).propertySet.visibility = View.GONE
}
