/*
 * Immutable description of one drawer tab entry: a visibility flag plus int values for id, title,
 * icon and position. Equality compares all five fields, and the hash and text form use them in the
 * same order, so equal entries hash alike.
 */
package app.navigation;

import app.keystore.Logger2;

public final class DrawerTabMenu {
    public final boolean show;
    public final int menuId;
    public final int menuTitle;
    public final int menuIcon;
    public final int menuPosition;

    /**
     * Values are stored as given; nothing checks their ranges.
     */
    public DrawerTabMenu(boolean show, int menuId, int menuTitle, int menuIcon, int menuPosition) {
        this.show = show;
        this.menuId = menuId;
        this.menuTitle = menuTitle;
        this.menuIcon = menuIcon;
        this.menuPosition = menuPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerTabMenu)) {
            return false;
        }
        DrawerTabMenu drawerTabMenu = (DrawerTabMenu) obj;
        if (this.show != drawerTabMenu.show) {
            return false;
        }
        if (this.menuId != drawerTabMenu.menuId) {
            return false;
        }
        if (this.menuTitle != drawerTabMenu.menuTitle) {
            return false;
        }
        if (this.menuIcon != drawerTabMenu.menuIcon) {
            return false;
        }
        return this.menuPosition == drawerTabMenu.menuPosition;
    }

    @Override
    public final int hashCode() {
        // Starts from show as 1 or 0 times 31, then folds menuId, menuTitle and menuIcon in
        // through Logger2.accumulateHash with 31 each time, and finally adds menuPosition's hash.
        // Since all five fields take part, equal objects get equal hashes.
        return Integer.hashCode(this.menuPosition) + Logger2.accumulateHash(this.menuIcon, Logger2.accumulateHash(this.menuTitle, Logger2.accumulateHash(this.menuId, (this.show ? 1 : 0) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DrawerTabMenu(show=");
        builder.append(this.show);
        builder.append(", menuId=");
        builder.append(this.menuId);
        builder.append(", menuTitle=");
        builder.append(this.menuTitle);
        builder.append(", menuIcon=");
        builder.append(this.menuIcon);
        builder.append(", menuPosition=");
        return com.bumptech.glide.d_2.j(builder, this.menuPosition, ')');
    }
}
