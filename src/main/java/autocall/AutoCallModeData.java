package autocall;

import com.milalia.eptt.android.service.ESChatCallManager.AutoCallTesterEmailCondition;
import com.milalia.eptt.android.util.datastructures.ModeType;
import com.milalia.eptt.core.common.GroupList;

/**
 * The settings of one auto call tester mode as the ActFragment edits them: the timings, the
 * e-mail condition and count, and the group the tester calls. AutoCallTesterViewModel holds one
 * per ModeType, starting from the ModeType's values.
 */
public final class AutoCallModeData {
    public final ModeType modeType;
    public final String displayName;
    public int burstsPerCall;
    public int interBurstDelay;
    public int interCallTimeout;
    public int recordTimeout;
    public int startupDelay;
    /** The call count after which the tester e-mails (input 6). */
    public int callNumber;
    public boolean callSwitch;
    public AutoCallTesterEmailCondition emailCondition;
    /** The group the tester calls in this mode; null until one is picked or a group list arrives. */
    public GroupList.Entry group;

    public AutoCallModeData(ModeType modeType, String displayName, int burstsPerCall, int interBurstDelay,
                            int interCallTimeout, int recordTimeout, int startupDelay, int callNumber,
                            boolean callSwitch, AutoCallTesterEmailCondition emailCondition) {
        this.modeType = modeType;
        this.displayName = displayName;
        this.burstsPerCall = burstsPerCall;
        this.interBurstDelay = interBurstDelay;
        this.interCallTimeout = interCallTimeout;
        this.recordTimeout = recordTimeout;
        this.startupDelay = startupDelay;
        this.callNumber = callNumber;
        this.callSwitch = callSwitch;
        this.emailCondition = emailCondition;
    }

    // The spinner (selectedGroup) and the group list collector (groupEntry) name the same group.
    public GroupList.Entry getSelectedGroup() {
        return group;
    }

    public void setSelectedGroup(GroupList.Entry entry) {
        group = entry;
    }

    public GroupList.Entry getGroupEntry() {
        return group;
    }

    public void setGroupEntry(GroupList.Entry entry) {
        group = entry;
    }

    public int getEmailAfterCallNum() {
        return callNumber;
    }

    /** Only the custom mode's values are edited: its six inputs show, the others' don't. */
    public boolean getLayoutsVisible() {
        return modeType == ModeType.CUSTOM;
    }

    /** The "e-mail after call number" switch belongs to the custom mode too. */
    public boolean getSwitchVisible() {
        return modeType == ModeType.CUSTOM;
    }
}
