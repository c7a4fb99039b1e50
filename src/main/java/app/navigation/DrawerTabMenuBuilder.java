/*
 * Mutable fields a MenuBuilder callback fills before a DrawerTabMenu is made.
 */
package app.navigation;

public final class DrawerTabMenuBuilder {
    public int menuId;
    public int menuPosition;
    public int menuIcon;
    public int menuTitle;
    public boolean show;
}
