package viewutil

import androidx.recyclerview.widget.RecyclerView
import viewext.setDivider

/** Sets up a list's rows as the channel list's: the theme's divider between them. */
fun setupRecyclerView(list: RecyclerView) = list.setDivider()
