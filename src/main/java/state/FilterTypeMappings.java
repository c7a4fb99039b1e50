package state;

import com.milalia.eptt.android.domain.FilterType;

/**
 * Maps each FilterType ordinal to the case the contact filter takes: 1 for radio contacts (only
 * entries with a network), 2 for standard contacts (entries without one). ALL_CONTACTS stays 0,
 * which matches every entry.
 */
public abstract class FilterTypeMappings {
    public static final int[] $SwitchMap$com$milalia$eptt$android$domain$FilterType;

    static {
        int[] map = new int[FilterType.values().length];
        map[FilterType.RADIO_CONTACTS.ordinal()] = 1;
        map[FilterType.STANDARD_CONTACTS.ordinal()] = 2;
        $SwitchMap$com$milalia$eptt$android$domain$FilterType = map;
    }
}
