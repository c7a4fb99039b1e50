package app.fragment.listeners;

import com.milalia.eptt.android.util.ext.ShowEmergencyControlEnum;

/**
 * Maps each ShowEmergencyControlEnum ordinal to a case number for the in-call screen's back press
 * (androidx.activity.t_2): 1 CANCEL, 2 ACK. NONE stays 0.
 */
public abstract class EmergencyControlSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$util$ext$ShowEmergencyControlEnum;

    static {
        int[] is = new int[ShowEmergencyControlEnum.values().length];
        is[ShowEmergencyControlEnum.CANCEL.ordinal()] = 1;
        is[ShowEmergencyControlEnum.ACK.ordinal()] = 2;
        $SwitchMap$com$milalia$eptt$android$util$ext$ShowEmergencyControlEnum = is;
    }
}
