package contextmenu

import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder

/**
 * Collects the entries of one context menu, in the order they are added.
 */
class ContextMenuBuilder {
    @JvmField
    val items = ArrayList<ESChatContextMenu>()

    /**
     * Runs the block on a fresh item builder, then appends one entry. The builder's enabled flag
     * becomes the entry's show flag.
     */
    fun addItem(item: ContextMenuItemBuilder.() -> Unit) {
        val itemBuilder = ContextMenuItemBuilder()
        itemBuilder.item()
        items.add(ESChatContextMenu(itemBuilder.itemId, itemBuilder.titleId, itemBuilder.enabled, itemBuilder.action))
    }
}
