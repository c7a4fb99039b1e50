package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.List;

/**
 * The order of the group members screen: available members (presence 2) first, then by the
 * name shown for each member, ignoring case.
 */
public final class GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1 implements cd.p_2<Object, Object, Integer> {
    public static final GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1 a =
            new GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1();

    @Override
    public Integer invoke(Object lhs, Object rhs) {
        List.Entry left = (List.Entry) lhs;
        List.Entry right = (List.Entry) rhs;
        boolean leftAvailable = left.presence == 2;
        if (leftAvailable != (right.presence == 2)) {
            return leftAvailable ? -1 : 1;
        }
        return ParticipantNames.joinNames(left.username, left.firstName, left.lastName)
                .compareToIgnoreCase(ParticipantNames.joinNames(right.username, right.firstName, right.lastName));
    }
}
