/*
 * Builds, once at class load, a lookup from ESChatBleManagerError.Type positions to switch case
 * numbers.
 */
package app.injection;

import com.milalia.eptt.android.service.ESChatBleManagerError;

/**
 * Maps {@link ESChatBleManagerError.Type} ordinals to switch case labels.
 */
public abstract class BleErrorTypeSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$service$ESChatBleManagerError$Type;

    static {
        // Sized to the enum's constant count, so slots left unassigned keep Java's default 0,
        // which matches no case.
        int[] switchMap = new int[ESChatBleManagerError.Type.values().length];
        // Entries are set by fixed index rather than by ordinal(); for example, slot 6 receives
        // case 3, while slots 2 through 5 receive cases 4 through 7.
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[5] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$service$ESChatBleManagerError$Type = switchMap;
    }
}
