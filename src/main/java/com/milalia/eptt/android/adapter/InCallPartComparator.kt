/*
 * Compares two possibly null participants for sorting, returning Int.MAX_VALUE or Int.MIN_VALUE
 * for the null and state cases and a case-insensitive name comparison otherwise.
 */
package com.milalia.eptt.android.adapter

import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.core.common.Participant

import util.GoogleMapUtils

// Participants in state 2 come first, the rest are ordered by name.
object InCallPartComparator: (Participant?, Participant?) -> Int {
    override operator fun invoke(part1: Participant?, part2: Participant?): Int {
        if (part1 == null) {
            return Int.MAX_VALUE
        }
        if (part1.state != 2 && part2?.state == 2) {
            return Int.MAX_VALUE
        }
        // A null second participant sorts after a non-null first, and two participants that are
        // both in state 2, or both not, fall through to the name comparison.
        return if (part2 == null || part2.state != 2 && part1.state == 2) {
            Int.MIN_VALUE
        } else GoogleMapUtils.compareIgnoreCase(ParticipantNames.participantName(part1), ParticipantNames.participantName(part2))
    }
}
