/*
 * Orders EmergencyCall objects for RX handling in one of two ways. Mode 0 sorts by the first burst
 * time that the RxPriorityManager recorded for each call id, earliest first, and places calls with
 * no recorded time after those that have one. Any other mode sorts by the manager's score, highest
 * first. Both branches log the compared pair under the CHLUC.RXPM tag, with channel names found
 * through ChannelListUseCase, before returning.
 */
package app.channelevents;

import app.call.ChannelItem2;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.RxPriorityManager;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.jcommon.Debugger;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Orders calls by first received time (mode 0) or by RX priority score (any other mode)
 */
public final class CallOrderComparator implements Comparator {

    /**
     * Chooses the branch in compare: 0 orders by time, every other value orders by score.
     */
    public final int mode;
    public final RxPriorityManager rxPriorityManager;
    public final ChannelListUseCase useCase;

    public CallOrderComparator(
        RxPriorityManager rxPriorityManager,
        ChannelListUseCase useCase,
        int mode
    ) {
        this.mode = mode;
        this.rxPriorityManager = rxPriorityManager;
        this.useCase = useCase;
    }

    @Override
    public final int compare(Object c1, Object c2) {
        switch (this.mode) {
            case 0: {
                EmergencyCall c1Call = (EmergencyCall) c1;
                EmergencyCall c2Call = (EmergencyCall) c2;
                // Times are read live from the manager's map, keyed by Integer call id, on each
                // comparison; nothing is cached.
                ConcurrentHashMap firstBurstTime = rxPriorityManager.firstBurstTimes;
                Long t1 = (Long) firstBurstTime.get(
                    Integer.valueOf(c1Call.getCallId())
                );
                // Returns -1 when t1 is earlier than t2 or t2 is missing. Returns 1 when only c2 has a
                // recorded time, and 0 when neither has one. Example: t1=100, t2=200 gives -1.
                int result = 0;
                if (t1 != null) {
                    Long t2 = (Long) firstBurstTime.get(
                        Integer.valueOf(c2Call.getCallId())
                    );
                    // A missing t2 puts c1 first, because a call with a recorded time outranks one
                    // without.
                    if (t2 == null || t1 < t2) {
                        result = -1;
                    }
                    else if (a_2.d(t1, t2)) {
                        result = 0;
                    }
                    else {
                        result = 1;
                    }
                }
                else if (firstBurstTime.get(Integer.valueOf(c2Call.getCallId())) != null) {
                    result = 1;
                }
                // The map is read again for the log, so the logged times come from separate
                // lookups.
                StringBuilder builder = d_2.m(
                    "Comparing by time: result=", result, " {"
                );
                ChannelItem2 channel1 = useCase.findChannelForCall(c1Call);
                builder.append(
                    channel1 != null ? channel1.getName() : null
                ).append(
                    "[call:i="
                ).append(
                    c1Call.getCallId()
                ).append(
                    ",t="
                ).append(
                    firstBurstTime.get(
                        Integer.valueOf(c1Call.getCallId())
                    )
                ).append("],");
                ChannelItem2 channel2 = useCase.findChannelForCall(c2Call);
                Debugger.s("CHLUC.RXPM", builder.append(
                    channel2 != null ? channel2.getName() : null
                ).append("[call:i=")
                .append(c2Call.getCallId())
                .append(",t=")
                .append(firstBurstTime.get(
                    Integer.valueOf(c2Call.getCallId())
                )
                ).append("]}")
                .toString());
                return result;
            }
            default:
                EmergencyCall c1Call = (EmergencyCall) c1;
                EmergencyCall c2Call = (EmergencyCall) c2;
                // Higher score sorts earlier. Example: c1 score 5 and c2 score 3 gives 3 < 5, so
                // -1 and c1 comes first.
                int c2Score = rxPriorityManager.getScore(c2Call);
                int c1Score = rxPriorityManager.getScore(c1Call);
                int result;
                if (c2Score < c1Score) {
                    result = -1;
                }
                else if (c2Score == c1Score) {
                    result = 0;
                }
                else {
                    result = 1;
                }
                // getScore is called again for each call just to build the log text.
                ChannelItem2 channel1 = useCase.findChannelForCall(c1Call);
                StringBuilder builder = new StringBuilder(
                    "Comparing by score "
                ).append(
                    channel1 != null ? channel1.getName() : null
                )
                .append(" s=")
                .append(rxPriorityManager.getScore(c1Call))
                .append(
                    ','
                );
                ChannelItem2 channel2 = useCase.findChannelForCall(c2Call);
                Debugger.s(
                    "CHLUC.RXPM",
                    builder.append(
                        channel2 != null ? channel2.getName() : null
                    )
                    .append(" s=")
                    .append(rxPriorityManager.getScore(c2Call))
                    .append(
                        ", "
                    )
                    .append(result)
                    .toString()
                );
                return result;
        }
    }
}
