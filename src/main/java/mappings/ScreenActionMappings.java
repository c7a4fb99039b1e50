package mappings;

import com.milalia.eptt.android.navigation.ScreenAction;

/**
 * The case labels the playback screen's action collector switches on: DeleteRecordings is case 1
 * (confirm and delete the recordings); every other action stays 0.
 */
public final class ScreenActionMappings {
    public static final int[] $SwitchMap$com$milalia$eptt$android$navigation$ScreenAction =
            new int[ScreenAction.values().length];

    static {
        $SwitchMap$com$milalia$eptt$android$navigation$ScreenAction[ScreenAction.DeleteRecordings.ordinal()] = 1;
    }

    private ScreenActionMappings() {
    }
}
