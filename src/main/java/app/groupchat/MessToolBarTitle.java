/*
 * Value holder pairing a string resource id with a string for a toolbar title, with a copy helper
 * and value-based equality.
 */
package app.groupchat;

public final class MessToolBarTitle {
    public final int resId;
    public final String string;

    public MessToolBarTitle(int resId, String string) {
        this.resId = resId;
        this.string = string;
    }

    /**
     * Each mask bit keeps one field from the source instead of the argument: bit 1 keeps resId and
     * bit 2 keeps string. Mask 1 with string "x" gives the old resId and "x", and mask 3 gives a
     * field-for-field copy.
     */
    public static MessToolBarTitle copy(MessToolBarTitle messToolBarTitle, int resId, String string, int mask) {
        if ((mask & 1) != 0) {
            resId = messToolBarTitle.resId;
        }
        if ((mask & 2) != 0) {
            string = messToolBarTitle.string;
        }
        messToolBarTitle.getClass();
        com.google.gson.internal.bind.a_2.k("string", string);
        return new MessToolBarTitle(resId, string);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessToolBarTitle)) {
            return false;
        }
        MessToolBarTitle messToolBarTitle = (MessToolBarTitle) obj;
        if (this.resId != messToolBarTitle.resId) {
            return false;
        }
        return com.google.gson.internal.bind.a_2.d(this.string, messToolBarTitle.string);
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares. With resId 2 and string "A" (hash 65), the
        // result is 65 + 2 * 31 = 127.
        return this.string.hashCode() + Integer.hashCode(this.resId) * 31;
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("MessToolBarTitle(resId=").append(this.resId).append(", string="), this.string, ')');
    }
}
