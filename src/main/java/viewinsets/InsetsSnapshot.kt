package viewinsets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * The window insets a view receives (androidx.core's WindowInsetsCompat, handed on to), read by
 * inset type mask.
 */
class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {

    /** The insets of the types in typeMask (WindowInsetsCompat.Type), e.g. 7 for the system bars. */
    fun insetsOf(typeMask: Int): Insets = insets.getInsets(typeMask)

    /** The bottom system window inset, in pixels. */
    @Suppress("DEPRECATION")
    fun systemBottom(): Int = insets.systemWindowInsetBottom
}
