/*
 * Lookup table from MessageConfig ordinals to small case numbers: MULTI gives 1, NORMAL gives 2,
 * and any other constant gives 0.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageConfig;

public abstract class MessageConfigSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$messaging$MessageConfig;

    static {
        int[] map = new int[MessageConfig.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[MessageConfig.MULTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageConfig.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$messaging$MessageConfig = map;
    }
}
