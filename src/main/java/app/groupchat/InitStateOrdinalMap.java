/*
 * Builds a lookup table, indexed by InitViewModel.InitState.State ordinal, that gives five named
 * states fixed case numbers from 1 to 5 for switch statements. The array is sized by values(), so
 * every ordinal has a slot. Each store sits in its own try block, so a constant absent from the
 * enum at run time raises NoSuchFieldError only for that entry. That slot, like any state not
 * listed, stays 0.
 */
package app.groupchat;

import com.milalia.eptt.android.viewmodel.InitViewModel;

// Maps init state ordinals to switch case indexes.
public abstract class InitStateOrdinalMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State;

    static {
        int[] ordinals = new int[InitViewModel.InitState.State.values().length];
        try {
            ordinals[InitViewModel.InitState.State.CREATING_KEYSTORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InitViewModel.InitState.State.INITIALIZING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InitViewModel.InitState.State.HAS_CONSENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InitViewModel.InitState.State.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InitViewModel.InitState.State.CORE_STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State = ordinals;
    }
}
