/*
 * Maps each filter type's ordinal to a case number: 1 for radio contacts, 2 for standard contacts,
 * and 0 for every other type. Each NoSuchFieldError is caught separately, so a missing constant
 * leaves its slot at 0 instead of stopping class initialization.
 */
package app.state;

import com.milalia.eptt.android.domain.FilterType;

public abstract class FilterTypeSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$domain$FilterType;

    static {
        int[] mapping = new int[FilterType.values().length];
        try {
            mapping[FilterType.RADIO_CONTACTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterType.STANDARD_CONTACTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$domain$FilterType = mapping;
    }
}
