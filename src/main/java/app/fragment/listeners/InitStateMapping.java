/*
 * Lookup table for switch statements over the initialization State enum. It maps each constant's
 * ordinal to a case number from 1 to 5 and is built once when the class loads.
 */
package app.fragment.listeners;

import com.milalia.eptt.android.viewmodel.InitViewModel;

public abstract class InitStateMapping {
    public static final int[] $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State;

    static {
        // The array is sized by the enum, so every ordinal is a valid index. Any constant not set
        // below stays 0, matches no case and falls to the default branch.
        int[] is = new int[InitViewModel.InitState.State.values().length];
        // Each NoSuchFieldError catch lets loading continue when a constant is absent from the
        // enum at run time, leaving its slot at 0.
        try {
            is[InitViewModel.InitState.State.REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.INITIALIZING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.CREATING_KEYSTORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[InitViewModel.InitState.State.ACTIVATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State = is;
    }
}
