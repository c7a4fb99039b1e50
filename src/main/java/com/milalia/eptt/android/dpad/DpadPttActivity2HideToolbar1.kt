package com.milalia.eptt.android.dpad

import android.view.View
import com.renvetro.eptt.android.R
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Pairs with DpadPttActivity2ShowToolbar1, which makes the same app bar visible again.
 */
internal object DpadPttActivity2HideToolbar1 : (ConstraintSet) -> Unit {
    override fun invoke(constraintScope: ConstraintSet) {
        with(constraintScope) {
            // Hide the top bar by setting visibility to GONE
            getConstraint(R.id.dpadAppBarLayout).propertySet.visibility = View.GONE
        }
    }
}
