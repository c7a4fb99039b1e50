package com.milalia.eptt.android.contextmenus

import contextmenu.ContextMenuBuilder
import contextmenu.ContextMenus

/** Builds a context menu: the block adds its items, which the menu keeps in order. */
fun contextMenu(block: ContextMenuBuilder.() -> Unit): ContextMenus =
    ContextMenus(ContextMenuBuilder().apply(block).items)
