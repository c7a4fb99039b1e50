/*
 * Orders group members so that those whose presence is neither 0 nor 8 come first. Within each
 * side, members are compared case-insensitively by username, first and last name joined through
 * ParticipantNames.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.core.common.GroupMemberList
import util.GoogleMapUtils

internal object SortedMembersOrder : Function2<GroupMemberList.Entry, GroupMemberList.Entry, Int> {
    override fun invoke(
        p1: GroupMemberList.Entry,
        p2: GroupMemberList.Entry,
    ): Int {
        val p1Pres = (p1.presence ==
                8 || p1.presence == 0) == false
        val p2Pres = (p2.presence == 8 || p2.presence == 0) == false
        val x = when {
            (p1Pres == false && (p2Pres)) -> {
                // Only p1 has presence 0 or 8, so p1 sorts after p2.
                Int.MAX_VALUE
            }
            p2Pres == false -> {
                if (p1Pres == false) {
                    GoogleMapUtils.compareIgnoreCase(
                        ParticipantNames.joinNames(p1.username, p1.firstName, p1.lastName),
                        ParticipantNames.joinNames(p2.username, p2.firstName, p2.lastName)
                    )
                } else {
                    // Only p2 has presence 0 or 8, so p1 sorts first; for example, presences 3 and
                    // 0 give a negative result.
                    Int.MIN_VALUE
                }
            }
            else -> {
                GoogleMapUtils.compareIgnoreCase(
                    ParticipantNames.joinNames(p1.username, p1.firstName, p1.lastName),
                    ParticipantNames.joinNames(p2.username, p2.firstName, p2.lastName)
                )
            }
        }
        return x
    }

}
