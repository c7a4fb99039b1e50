package com.milalia.eptt.android.service;

import com.milalia.eptt.android.common.EmergencyMode;

/**
 * The case labels that EmergencyCallManager.getEmergencyMode switches on, by EmergencyMode ordinal,
 * in the enum's order: INITIATOR 1, RECEIVER 2, AMR 3, AMR_DELIVERED 4. NONE stays 0, the default
 * case.
 */
public final class EmergencyModeSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$common$EmergencyMode;

    static {
        int[] switchMap = new int[EmergencyMode.values().length];
        switchMap[EmergencyMode.INITIATOR.ordinal()] = 1;
        switchMap[EmergencyMode.RECEIVER.ordinal()] = 2;
        switchMap[EmergencyMode.AMR.ordinal()] = 3;
        switchMap[EmergencyMode.AMR_DELIVERED.ordinal()] = 4;
        $SwitchMap$com$milalia$eptt$android$common$EmergencyMode = switchMap;
    }

    private EmergencyModeSwitchMap() {
    }
}
