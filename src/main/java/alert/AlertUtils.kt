package alert

import androidx.recyclerview.widget.RecyclerView
import viewext.setDivider

/** Sets up a list's rows as the other lists do: the theme's divider between them. */
object AlertUtils {
    @JvmStatic
    fun configure(list: RecyclerView) = list.setDivider()
}
