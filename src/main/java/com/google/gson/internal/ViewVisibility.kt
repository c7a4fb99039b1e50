package com.google.gson.internal

import android.view.View

/** Shown when visible, gone otherwise. */
fun View.F(visible: Boolean) {
    a_2.F(this, visible)
}
