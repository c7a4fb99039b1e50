package ui

import androidx.recyclerview.widget.RecyclerView
import viewext.setDivider

/** Decorates a list's rows as the other lists do: the theme's divider between them. */
fun RecyclerView.decorate() = setDivider()
