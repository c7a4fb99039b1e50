/*
 * Table from AudioPathList.Type ordinals in which only AVAILABLE maps to case 1 and every other
 * type stays 0. If AVAILABLE is missing at run time, the table is left all zeros.
 */
package ui.chat;

import com.milalia.eptt.android.domain.audiopath.AudioPathList;

public abstract class AvailableTypeSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$domain$audiopath$AudioPathList$Type;


    static {
        int[] varr = new int[AudioPathList.Type.values().length];
        try {
            varr[AudioPathList.Type.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$milalia$eptt$android$domain$audiopath$AudioPathList$Type = varr;
    }
}
