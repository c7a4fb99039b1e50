/*
 * Same kind of ordinal-to-case table as InitStateMapping, but it covers only INITIALIZING,
 * CREATING_KEYSTORE and ACTIVATING, numbered 1 to 3.
 */
package app.fragment.listeners;

import com.milalia.eptt.android.viewmodel.InitViewModel;

public abstract class InitStateSubsetMapping {
    public static final int[] $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State;

    static {
        // REGISTERED, INACTIVE and any other constant keep 0 here, so a switch using this table
        // sends them to its default branch.
        int[] is = new int[InitViewModel.InitState.State.values().length];
        try {
            is[InitViewModel.InitState.State.INITIALIZING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.CREATING_KEYSTORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.ACTIVATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State = is;
    }
}
