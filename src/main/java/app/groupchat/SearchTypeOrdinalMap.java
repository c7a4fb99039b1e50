/*
 * Builds a table indexed by the SearchType ordinal that maps CONTACT, GROUP and UNKNOWN to case
 * numbers 1, 2 and 3 for switch statements. Each entry is guarded separately against
 * NoSuchFieldError, so a missing constant leaves only its own slot at 0, the value every unlisted
 * ordinal keeps.
 */
package app.groupchat;

import com.milalia.eptt.android.viewmodel.ListManagerViewModel$Companion$SearchType;

// Maps search type ordinals to switch case indexes.
public abstract class SearchTypeOrdinalMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$viewmodel$ListManagerViewModel$Companion$SearchType;

    static {
        int[] ordinals = new int[ListManagerViewModel$Companion$SearchType.values().length];
        try {
            ordinals[ListManagerViewModel$Companion$SearchType.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ListManagerViewModel$Companion$SearchType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ListManagerViewModel$Companion$SearchType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$viewmodel$ListManagerViewModel$Companion$SearchType = ordinals;
    }
}
