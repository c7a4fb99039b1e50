/*
 * Wraps a list of ESChatContextMenu entries as a value whose equality, hash and string form come
 * from that list alone.
 */
package contextmenu;

import java.util.ArrayList;
import java.util.List;

public final class ContextMenus {
    public final List<ESChatContextMenu> menus;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up here and
     * change the hash.
     */
    public ContextMenus(ArrayList menus) {
        com.google.gson.internal.bind.a_2.k("menus", menus);
        this.menus = menus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContextMenus)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.menus, ((ContextMenus) o).menus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list hash, so two wrappers holding equal lists in the same order hash
        // alike.
        return this.menus.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ContextMenus(menus=");
        return stringBuilder.append(this.menus).append(")").toString();
    }
}
