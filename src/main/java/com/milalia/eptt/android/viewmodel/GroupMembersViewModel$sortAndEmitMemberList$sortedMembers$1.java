package com.milalia.eptt.android.viewmodel;

import kotlin.jvm.functions.Function2;
import com.milalia.eptt.core.common.GroupMemberList;

/**
 * The order of the group members screen, as SortedMembersOrder sets it: members who are present
 * (presence neither 0, unavailable, nor 8, signed out) first, then by the name shown for each
 * member, ignoring case.
 */
public final class GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1 implements Function2<Object, Object, Integer> {
    public static final GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1 a =
            new GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1();

    @Override
    public Integer invoke(Object lhs, Object rhs) {
        return SortedMembersOrder.INSTANCE.invoke((GroupMemberList.Entry) lhs, (GroupMemberList.Entry) rhs);
    }
}
