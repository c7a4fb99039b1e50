package widgets

import androidx.recyclerview.widget.RecyclerView
import viewext.setDivider

/** Decorates a list's rows as the other lists do: the theme's divider between them. */
object RecyclerViewHelper {
    @JvmStatic
    fun decorate(list: RecyclerView) = list.setDivider()
}
