package channelstate;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;

/**
 * The case labels the keypad channel list's onError switches on, by ChannelListUseCase.Error
 * ordinal: ToggleRxWhileOffline is case 1 (the list shows the offline toast through its selector
 * state); the other errors stay 0 and only refresh the list.
 */
public final class SoftKeyStateMappings {
    public static final int[] $SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates =
            new int[ChannelListUseCase.Error.values().length];

    static {
        $SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates[ChannelListUseCase.Error.ToggleRxWhileOffline.ordinal()] = 1;
    }

    private SoftKeyStateMappings() {
    }
}
