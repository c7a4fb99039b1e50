package app.state;

import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Participant;
import app.injection.ChatServiceConnection;

public interface CallRepository {
    /** Whether the adhoc context of these invitees holds a message (the channel list asks). */
    boolean hasActiveAdhocChannelMessage(Participant[] invitees);

    /** Whether the group's context holds an unopened message (the channel list's unread flag). */
    boolean hasMessagesForGroup(GroupList.Entry group);

    /** The in-call screen's ad hoc participants as uids, with the local user (the conversation's members). */
    java.util.ArrayList<Integer> collectParticipantUids(Participant[] inCallPart);

    /** The conversation of a group, or -1 when there is none. */
    long getContextIdByUid(int uid);

    /** The conversation of these members, or -1 when there is none. */
    long getContextIdByContactIds(java.util.ArrayList<Integer> contactIds);

    /**
     * Looks up message metadata by mid through the bound service's message store. Returns null
     * when unbound or when the binder, core manager or message store is null.
     */
    public static ExtendedMessageMetaData findCallInfo(CallRepository repository, long callId) {
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService coreManager = localBinder.service.coreManager;
                if (coreManager != null) {
                    MessageStore messageStore = coreManager.messageManager;
                    if (messageStore != null) {
                        return messageStore.getMessageByMid(callId, true);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The thread's entries of sent messages: each as the store holds it, or, while it is not
     * stored yet, a pending message of that id with the text.
     */
    ExtendedMessageMetaData[] constructSendMessage(String text, java.util.ArrayList<conversation.MessageID> sources);
}
