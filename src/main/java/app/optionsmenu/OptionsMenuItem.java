/*
 * Immutable options-menu entry holding an item id, an int title value and a visibility flag, with
 * value equality over all three fields.
 */
package app.optionsmenu;

import util.Logger2;

public final class OptionsMenuItem {
    public final int itemId;

    public final int itemTitle;

    public final boolean visible;

    /**
     * visible comes first among the parameters but last among the fields, so callers must pass the
     * arguments as (visible, itemId, itemTitle).
     */
    public OptionsMenuItem(boolean visible, int itemId, int itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionsMenuItem)) return false;
        OptionsMenuItem right = (OptionsMenuItem) other;
        if (this.itemId != right.itemId) return false;
        if (this.itemTitle != right.itemTitle) return false;
        if (this.visible != right.visible) return false;
        return true;
    }

    // groupId and order are always 0 and are hashed as constants
    @Override
        public int hashCode() {
            // Values are folded in the order itemId, the constant order, then itemTitle, and
            // visible adds 1 or 0 at the end. This means hashCode reads exactly the three fields
            // that equals compares.
            int result = Integer.hashCode(0) * 31;
            result = Logger2.combineHash(0, Logger2.combineHash(this.itemId, result, 31), 31);
            result = Logger2.combineHash(this.itemTitle, result, 31);
            return result + (this.visible ? 1 : 0);
        }

    @Override
        public String toString() {
            // The text carries the label ESChatOptionsMenu and prints visible under the name show.
            return Logger2.appendValue(new StringBuilder("ESChatOptionsMenu(groupId=0, id=").append(this.itemId)
                    .append(", order=0, title=").append(this.itemTitle).append(", show="), this.visible, ')');
        }
}
