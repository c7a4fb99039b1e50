/*
 * Sorts talk bursts into time order by casting the raw Objects to RecordedTalkBurst and comparing
 * their Date fields; a null timestamp throws NullPointerException.
 */
package com.milalia.eptt.jcommon.recording;

final class TalkBurstTimestampComparator implements java.util.Comparator {
  // Orders talk bursts by their start timestamp.
  public final int compare(final Object o1,
                           final Object o2) {
    RecordedTalkBurst t1 = (RecordedTalkBurst) o1;
    RecordedTalkBurst t2 = (RecordedTalkBurst) o2;
    return t1.timestamp.compareTo(t2.timestamp);
  }
}
