package recycler

import androidx.recyclerview.widget.RecyclerView
import viewext.setDivider

/** Sets up a D-pad list screen's rows as the channel list's: the theme's divider between them. */
object RecyclerViewUtils {
    @JvmStatic
    fun configure(list: RecyclerView) = list.setDivider()
}
