/*
 * Describes one context-menu item: a menu id, a title resource id, a visibility flag and the
 * callback to run. The only constructor fixes groupId and order at 0. Equality checks every field,
 * the callback included, so two items with the same id but different callbacks are not equal.
 */
package contextmenu;

import callback.ActionCallback;

import util.Logger2;

public final class ESChatContextMenu {
    public final ActionCallback action;
    public final int groupId;
    public final int id;
    public final int order;
    public final boolean show;
    public final int title;

    /**
     * groupId and order are always 0 here, so items built this way can differ only by id, title,
     * show and action.
     */
    public ESChatContextMenu(int menuId, int titleResId, boolean show, ActionCallback action) {
        com.google.gson.internal.bind.a_2.k("action", action);
        this.groupId = 0;
        this.id = menuId;
        this.order = 0;
        this.title = titleResId;
        this.show = show;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ESChatContextMenu)) {
            return false;
        }
        ESChatContextMenu other = (ESChatContextMenu) o;
        if (this.groupId != other.groupId) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.show != other.show) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes groupId, id, order and title through Logger2.hashCombine with 31, in that order.
        // It then adds show as 1 or 0, multiplies by 31 and adds the action hash, so a null action
        // makes hashCode throw.
        int i = Logger2.hashCombine(this.title, Logger2.hashCombine(this.order, Logger2.hashCombine(this.id, Integer.hashCode(this.groupId) * 31, 31), 31), 31);
        int showHash = this.show ? 1 : 0;
        return this.action.hashCode() + ((i + showHash) * 31);
    }

    @Override
    public final String toString() {
        // The title is printed as its raw resource id, not as resolved text.
        StringBuilder stringBuilder = new StringBuilder("ESChatContextMenu(groupId=");
        stringBuilder.append(this.groupId);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", order=");
        stringBuilder.append(this.order);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", show=");
        stringBuilder.append(this.show);
        stringBuilder.append(", action=");
        stringBuilder.append(this.action);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
