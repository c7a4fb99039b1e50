package sheetinsets

import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Field

/*
 * What a bottom sheet's insets listener reads and writes on Material's BottomSheetBehavior, under
 * the short names the listener uses: the behavior's own inset fields and its peek-height update,
 * which the library keeps private, reached by their names.
 */

private fun field(name: String): Field =
    BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun BottomSheetBehavior<*>.flag(name: String): Boolean = field(name).getBoolean(this)

/** The top system bar inset. */
var BottomSheetBehavior<*>.w: Int
    get() = field("insetTop").getInt(this)
    set(value) = field("insetTop").setInt(this, value)

/** The bottom system window inset. */
var BottomSheetBehavior<*>.v: Int
    get() = field("insetBottom").getInt(this)
    set(value) = field("insetBottom").setInt(this, value)

/** The bottom mandatory gesture inset. */
var BottomSheetBehavior<*>.m: Int
    get() = field("gestureInsetBottom").getInt(this)
    set(value) = field("gestureInsetBottom").setInt(this, value)

/** Whether the bottom, left and right paddings, and the left, right and top margins follow the insets. */
val BottomSheetBehavior<*>.o: Boolean get() = flag("paddingBottomSystemWindowInsets")
val BottomSheetBehavior<*>.p: Boolean get() = flag("paddingLeftSystemWindowInsets")
val BottomSheetBehavior<*>.q: Boolean get() = flag("paddingRightSystemWindowInsets")
val BottomSheetBehavior<*>.s: Boolean get() = flag("marginLeftSystemWindowInsets")
val BottomSheetBehavior<*>.t: Boolean get() = flag("marginRightSystemWindowInsets")
val BottomSheetBehavior<*>.u: Boolean get() = flag("marginTopSystemWindowInsets")

/** Recomputes the peek height from the insets just read, without animating. */
fun BottomSheetBehavior<*>.J() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, false)
}
