/*
 * Immutable tab descriptor holding an icon int, a name and a content description, compared and
 * hashed on all three.
 */
package app.navigation;

public final class TabItem {
    public final int icon;
    public final String tabName;
    public final String contentDesc;

    /**
     * Strings are not checked, but hashCode calls hashCode on both, so they must be non-null for
     * hashing.
     */
    public TabItem(int icon, String tabName, String contentDesc) {
        this.icon = icon;
        this.tabName = tabName;
        this.contentDesc = contentDesc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabItem)) {
            return false;
        }
        TabItem tabItem = (TabItem) obj;
        if (this.icon != tabItem.icon) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.tabName, tabItem.tabName)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.contentDesc, tabItem.contentDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals icon*961 + tabName hash*31 + contentDesc hash, computed in int arithmetic that
        // may wrap.
        return this.contentDesc.hashCode() + ((this.tabName.hashCode() + (Integer.hashCode(this.icon) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TabItem(icon=");
        builder.append(this.icon);
        builder.append(", tabName=");
        builder.append(this.tabName);
        builder.append(", contentDesc=");
        return com.bumptech.glide.d_2.l(builder, this.contentDesc, ')');
    }
}
