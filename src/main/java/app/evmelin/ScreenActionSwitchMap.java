/*
 * Builds static int tables once at class load so switch statements can dispatch on enum ordinals.
 * Each assignment sits in its own NoSuchFieldError catch, so a missing constant leaves its slot at
 * 0. The published field holds the FilterType table, which maps ALL_CONTACTS, STANDARD_CONTACTS
 * and RADIO_CONTACTS to 1, 2 and 3.
 */
package app.evmelin;

import com.milalia.eptt.android.domain.FilterType;
import com.milalia.eptt.android.navigation.ScreenAction;

public abstract class ScreenActionSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$navigation$ScreenAction;

    // Maps enum ordinals to the case labels used by switch statements.
    static {
        int[] screenActionMap = new int[ScreenAction.values().length];
        try {
            screenActionMap[12] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenActionMap[14] = 2;
        } catch (NoSuchFieldError e) {}
        int[] filterTypeMap = new int[FilterType.values().length];
        try {
            filterTypeMap[FilterType.ALL_CONTACTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.STANDARD_CONTACTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[FilterType.RADIO_CONTACTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$navigation$ScreenAction = filterTypeMap;
    }
}
