/*
 * The constructor takes only the entry. selected is final and always starts false; deleteEntry
 * starts false and is the only field that can change afterwards.
 */
package app.call;

import com.milalia.eptt.core.common.GroupMemberList;

import support.DataClassHelper;

/**
 * A group member entry with its selection and delete flags.
 */
public final class GroupMember {
    public final boolean selected;

    public final GroupMemberList.Entry member;

    /**
     * Mutable yet part of equals and hashCode, so setting it changes the instance's hash value.
     */
    public boolean deleteEntry;

    public GroupMember(GroupMemberList.Entry entry) {
        super();
        com.google.gson.internal.bind.a_2.k("member", entry);
        this.selected = false;
        this.member = entry;
        this.deleteEntry = false;
    }

    public String toString() {
        return DataClassHelper.closeWith(new StringBuilder("GroupMember(selected=").append(selected).append(", member=").append(member)
                .append(", deleteEntry="), deleteEntry, ')');
    }

    @Override
    public int hashCode() {
        // Example: with selected false and deleteEntry false the result is member.hashCode() * 31,
        // since (0 * 31 + h) * 31 + 0 = h * 31.
        int result = (((selected) ? 1 : 0) * 31 + (member).hashCode()) * 31;
        return result + ((deleteEntry) ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        return this == (other) || other instanceof GroupMember && selected == (((GroupMember) other).selected)
                && com.google.gson.internal.bind.a_2.d(member, ((GroupMember) other).member) && deleteEntry == (((GroupMember) other).deleteEntry);
    }
}
