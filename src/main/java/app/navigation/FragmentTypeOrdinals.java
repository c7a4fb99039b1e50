/*
 * Builds a static table from FragmentTypeEnum ordinals to case numbers 1 to 8, for switch
 * statements over that enum.
 */
package app.navigation;

import com.milalia.eptt.android.managers.FragmentTypeEnum;

public abstract class FragmentTypeOrdinals {
    public static final int[] $SwitchMap$com$milalia$eptt$android$managers$FragmentTypeEnum;

    static {
        // Sized to the enum's constant count; constants not listed keep 0, which no case number
        // uses.
        int[] ordinals = new int[FragmentTypeEnum.values().length];
        // Each assignment is guarded so that a constant absent at run time raises
        // NoSuchFieldError, which is swallowed; that slot stays 0 and class loading goes on.
        try {
            ordinals[FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.CHANNEL_LIST_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.RECENT_LIST_FRAGMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.GROUP_LIST_FRAGMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.CALL_VIEW_FRAGMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.MAP_FRAGMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.CONTACT_LIST_FRAGMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FragmentTypeEnum.MESSAGE_LIST_FRAGMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$managers$FragmentTypeEnum = ordinals;
    }
}
