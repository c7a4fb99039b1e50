package com.bumptech.glide

import android.transition.Transition
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Changes the layout's constraints through block, animated with transition (the default when null). */
fun ConstraintLayout.A(transition: Transition?, block: ConstraintSet.() -> Unit) {
    c_2.A(this, transition, block)
}

/** Changes the layout's constraints through block, animated with transition (the default when null). */
fun ConstraintLayout.modifyConstraints(transition: Transition?, block: ConstraintSet.() -> Unit) {
    c_2.A(this, transition, block)
}
