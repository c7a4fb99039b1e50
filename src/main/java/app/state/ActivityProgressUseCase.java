package app.state;

import kotlinx.coroutines.flow.g_2;

/**
 * The activity's progress indicator: InProgressState while work such as a BLE button scan runs,
 * IdleState otherwise. The PTT button settings screen sets it (progressState), the D-pad activity
 * collects it (state) and shows or hides its progress bar.
 */
public final class ActivityProgressUseCase {
    public final g_2<NamedState> progressState = new g_2<>(IdleState.INSTANCE);

    /** The flow the activity collects: the same one the screens set. */
    public final g_2<NamedState> getState() {
        return progressState;
    }
}
