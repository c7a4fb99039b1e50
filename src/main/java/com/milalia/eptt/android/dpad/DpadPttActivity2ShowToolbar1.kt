package com.milalia.eptt.android.dpad

import android.view.View
import com.renvetro.eptt.android.R
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Reverses DpadPttActivity2HideToolbar1 by making the same app bar visible.
 */
internal object DpadPttActivity2ShowToolbar1 : (ConstraintSet) -> Unit {
    override fun invoke(constraintScope: ConstraintSet) {
        with(constraintScope) {
            // Show the top bar by setting visibility to VISIBLE
            getConstraint(R.id.dpadAppBarLayout).propertySet.visibility = View.VISIBLE
        }
    }
}
