package viewext

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Draws the theme's list divider between the rows of a vertical list. */
fun RecyclerView.setDivider() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
