/*
 * Value object for a group's name and type, equal to another GroupDesc when both strings match
 * under a_2.d.
 */
package app.groupchat;

import com.google.gson.internal.bind.a_2;

public final class GroupDesc {

    public final String name;
    public final String groupType;

    public GroupDesc(final String name, final String groupType) {
        super();
        this.name = name;
        this.groupType = groupType;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupDesc)) {
            return false;
        }

        final GroupDesc gd = (GroupDesc) other;

        return a_2.d(this.name, gd.name)
            && a_2.d(this.groupType, gd.groupType);
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(name) + hash(groupType); both strings must be non-null.
        int result = 31 * name.hashCode();
        result = result + groupType.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Builds "GroupDesc(name=<name>, grpType=" and passes it with groupType and ')' to d_2.l
        // for the rest of the text.
        return com.bumptech.glide.d_2.l(
                new StringBuilder("GroupDesc(name=").append(name).append(", grpType="), groupType, ')');
    }
}
