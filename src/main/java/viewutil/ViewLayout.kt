package viewutil

import android.view.View
import com.google.android.material.internal.ViewUtils

/** Layout facts of a view (Material's ViewUtils, handed on to). */
object ViewLayout {
    /** True when the view is laid out right to left. */
    @JvmStatic
    fun isRtl(view: View): Boolean = ViewUtils.isLayoutRtl(view)
}
