/*
 * Matches a GroupMemberList by group id; FetchState uses it with removeIf to drop an older cached
 * list.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.GroupMemberList;

import java.util.function.Predicate;

public final class GroupIdPredicate implements Predicate {
    public final int gid;

    public GroupIdPredicate(int groupID) {
        this.gid = groupID;
    }

    @Override
    public final boolean test(Object obj) {
        // Any object that is not a GroupMemberList throws ClassCastException here.
        return ((GroupMemberList) obj).id == this.gid;
    }
}
