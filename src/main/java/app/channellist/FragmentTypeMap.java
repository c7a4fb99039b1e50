/*
 * Maps each FragmentTypeEnum constant's ordinal to a fixed case number from 1 to 8, for switching
 * over the enum. Slots for constants not listed here keep the default 0.
 */
package app.channellist;

import com.milalia.eptt.android.managers.FragmentTypeEnum;

public abstract class FragmentTypeMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$managers$FragmentTypeEnum;

    static {
        // The array is sized from values() so that every ordinal is a valid index.
        int[] map = new int[FragmentTypeEnum.values().length];
        // Each assignment is in its own try block, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and class initialisation still
        // finishes.
        try {
            map[FragmentTypeEnum.CONTACT_LIST_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.CHANNEL_LIST_FRAGMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.GROUP_LIST_FRAGMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.MESSAGE_LIST_FRAGMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.MAP_FRAGMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.RECENT_LIST_FRAGMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[FragmentTypeEnum.CALL_VIEW_FRAGMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$managers$FragmentTypeEnum = map;
    }
}
