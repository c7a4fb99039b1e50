package viewinsets

import android.view.View

/** Applies the window insets a view receives; returns the insets that go on to its children. */
fun interface InsetsListener {
    fun applyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
