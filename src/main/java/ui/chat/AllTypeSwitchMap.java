/*
 * Builds a table from each AudioPathList.Type ordinal to a case number: ACTIVE is 1, AVAILABLE is
 * 2 and UNINITIALIZED is 3. Each entry has its own try, so a constant that is missing at run time
 * leaves its slot at 0.
 */
package ui.chat;

import com.milalia.eptt.android.domain.audiopath.AudioPathList;

public abstract class AllTypeSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$domain$audiopath$AudioPathList$Type;


    static {
        int[] varr = new int[AudioPathList.Type.values().length];
        try {
            varr[AudioPathList.Type.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            varr[AudioPathList.Type.AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            varr[AudioPathList.Type.UNINITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$milalia$eptt$android$domain$audiopath$AudioPathList$Type = varr;
    }
}
