/*
 * Mutable holder for itemId, itemTitle and visible, where visible starts out true.
 */
package app.optionsmenu;

public final class OptionsMenuItemBuilder {
    public int itemId;
    public int itemTitle;
    public boolean visible = true;
}
