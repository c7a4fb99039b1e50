package app.optionsmenu;

import cd.l_2;

import java.util.ArrayList;

/**
 * Collects items in the order addItem is called.
 */
public final class OptionsMenuBuilder {
    public final ArrayList items = new ArrayList<OptionsMenuItem>();

    // Lets the block configure a fresh item builder, then adds the built item.
    public final void addItem(l_2 block) {

        OptionsMenuItemBuilder itemBuilder = new OptionsMenuItemBuilder();
        block.invoke(itemBuilder);
        this.items.add(new OptionsMenuItem(itemBuilder.visible, itemBuilder.itemId, itemBuilder.itemTitle));
    }

}
