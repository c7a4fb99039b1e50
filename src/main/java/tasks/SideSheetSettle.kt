package tasks

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

/*
 * What SwitchedRunnable's side sheet kind reads on Material's SideSheetBehavior under its short
 * names: the sheet's view and the settle to a state, which the library keeps private, reached by
 * their names.
 */

/** The sheet's view, once the behavior has laid it out. */
@Suppress("UNCHECKED_CAST")
val SideSheetBehavior<*>.o: WeakReference<View>
    get() = SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }
        .get(this) as? WeakReference<View> ?: WeakReference(null)

/** Settles child to state, animated or not. */
fun SideSheetBehavior<*>.t(state: Int, child: View, animate: Boolean) {
    SideSheetBehavior::class.java
        .getDeclaredMethod("startSettling", View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, child, state, animate)
}
