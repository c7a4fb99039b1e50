package contextmenu;

import cd.l_2;

import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder;

import java.util.ArrayList;

public final class ContextMenuBuilder {
    public final ArrayList items = new ArrayList();

    /**
     * Runs the block on a fresh item builder, then appends one entry. The builder's enabled flag
     * becomes the entry's show flag.
     */
    public final void addItem(l_2 block) {
        com.google.gson.internal.bind.a_2.k("block", block);
        ArrayList itemList = this.items;
        ContextMenuItemBuilder itemBuilder = new ContextMenuItemBuilder();
        block.invoke(itemBuilder);
        itemList.add(new ESChatContextMenu(itemBuilder.itemId, itemBuilder.titleId, itemBuilder.enabled, itemBuilder.action));
    }
}
