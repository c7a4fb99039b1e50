/*
 * Event handler, implementing emit from pd.d_2, whose behaviour and target type are fixed by kind.
 * Kind 0 treats the value as an ESChatEvent and, for SetConfig, has a RxPriorityManager reapply
 * its config. Kind 1 casts the value to SetConfig and passes a non-null configuration to
 * ChannelSelection's unlock-receiver update. Any other kind treats the target as LastTalker and
 * keeps its talkers map, from call id to talker display name, in step with floor grant, floor
 * taken and call end events. Every branch returns vc.c_2.a.
 */
package app.channelevents;

import app.events2.CallEnded;
import app.events2.FloorGrant;
import app.events2.FloorTakenEvent;
import app.events2.SetConfig;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.domain.channels.LastTalker;
import com.milalia.eptt.android.domain.channels.RxPriorityManager;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelEventCollector
implements pd.d_2 {
    /**
     * Must match the runtime type of target and of emitted values; a mismatch fails with
     * ClassCastException at the casts below.
     */
    public final int kind;
    public final Object target;

    public ChannelEventCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, xc.c_2 continuation) {
        vc.c_2 unit = vc.c_2.a;
        switch (this.kind) {
            case 0:
                ESChatEvent event = (ESChatEvent) value;
                if (event instanceof SetConfig) {
                    Debugger.v("CHLUC", "config c=" + ((SetConfig) event).configuration);
                    ((RxPriorityManager) this.target).setConfig();
                }
                break;
            case 1:
                // Kind 1 casts without an instanceof check, so only SetConfig values may reach it.
                Configuration configuration = ((SetConfig) value).configuration;
                if (configuration != null) {
                    ChannelSelection channelSelection = (ChannelSelection) this.target;
                    Debugger.i("CHLTX", "received config");
                    ChannelSelection.updateUnlockReceiver(channelSelection, configuration);
                }
                break;
            default:
                CallEvent callEvent = (CallEvent) value;
                LastTalker lastTalker = (LastTalker) this.target;
                // Shared map keyed by Integer call id; the branches below add, replace and remove
                // its entries.
                ConcurrentHashMap talkerNames = lastTalker.talkers;
                if (callEvent instanceof FloorGrant) {
                    StringBuilder builder = new StringBuilder("Call[").append(callEvent.getCall().getCallId()).append("]: floor grant, talker=");
                    boolean hasTalker = !(callEvent.getCall().getParticipant() == null);
                    Debugger.v("LT", builder.append(hasTalker).toString());
                    // A grant with no participant leaves any earlier name for the call unchanged.
                    if (callEvent.getCall().getParticipant() != null) {
                        Integer callId = Integer.valueOf(callEvent.getCall().getCallId());
                        FloorGrant floorGrant = (FloorGrant) callEvent;
                        Participant participant = floorGrant.call.getParticipant();
                        String name;
                        // A missing name is stored as "" because ConcurrentHashMap rejects null
                        // values.
                        if (participant == null
                                || (name = floorGrant.getCurrentTalkerDisplayName(participant, null)) == null) {
                            name = "";
                        }
                        talkerNames.put(callId, name);
                    }
                } else if (callEvent instanceof FloorTakenEvent) {
                    int callId = callEvent.getCall().getCallId();
                    FloorTakenEvent floorTakenEvent = (FloorTakenEvent) callEvent;
                    Participant participant = floorTakenEvent.participant;
                    Debugger.s("LT", "Call[" + callId + "]: floor take participant=" + participant.name);
                    StringBuilder builder = new StringBuilder("Call[").append(callEvent.getCall().getCallId()).append("]: floor taken match=");
                    String participantName = participant.name;
                    String talkerName = floorTakenEvent.talkerName;
                    Debugger.v("LT", builder.append(a_2.d(participantName, talkerName)).append(" talkerName={").append(talkerName != null).append('}').toString());
                    // Replaces any name stored by an earlier grant or take for the same call.
                    talkerNames.put(Integer.valueOf(callEvent.getCall().getCallId()), floorTakenEvent.getCurrentTalkerDisplayName(floorTakenEvent.participant, talkerName));
                } else if (callEvent instanceof CallEnded) {
                    // Reason 12 is only logged differently; in either case the call's talker entry
                    // is removed.
                    Debugger.v("LT", new StringBuilder("Call[").append(callEvent.getCall().getCallId()).append("]: ").append(((CallEnded) callEvent).reason != 12 ? "ended" : "dropped").toString());
                    talkerNames.remove(Integer.valueOf(callEvent.getCall().getCallId()));
                }
                break;
        }
        return unit;
    }
}
