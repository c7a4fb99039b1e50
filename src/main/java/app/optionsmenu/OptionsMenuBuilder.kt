package app.optionsmenu

/**
 * Collects items in the order addItem is called. In Kotlin, so that the menu blocks configure each
 * item on an OptionsMenuItemBuilder receiver.
 */
class OptionsMenuBuilder {
    @JvmField
    val items = ArrayList<OptionsMenuItem>()

    // Lets the block configure a fresh item builder, then adds the built item.
    fun addItem(block: OptionsMenuItemBuilder.() -> Unit) {

        val itemBuilder = OptionsMenuItemBuilder()
        itemBuilder.block()
        items.add(OptionsMenuItem(itemBuilder.visible, itemBuilder.itemId, itemBuilder.itemTitle))
    }

}
