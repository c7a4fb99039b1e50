/*
 * Creates an object on each get call, choosing the class by the id fixed at construction. Every
 * call constructs a new instance, so nothing is cached between calls. Ids with no case fall to the
 * default and yield a CoreService: 3, 5 to 11, 13, 18, 20, 23, anything above 24 and any negative
 * id.
 */
package app.injection;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.dpad.messaging.DpadImageLoader;
import com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder;
import com.milalia.eptt.android.dpad.playback.PlayBackScreenActions;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;

import core.CoreService;
import input.SetSubstringComposeViewResource;
import app.ui2.UserSortSwipeCallback;
import metadata.ContextRequiredFilter;
import provision.InstanceProvider;
import app.state.FlagStates;

public final class SwitchingProvider implements InstanceProvider {
    /**
     * Fixed for the provider's lifetime; it alone decides which class get constructs.
     */
    public final int id;

    public SwitchingProvider(int id) {
        this.id = id;
    }

    /**
     * Example: id 4 returns a new FlagStates and id 7 a new CoreService. The declared return type
     * is Object, so callers receive an untyped value and must cast it.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new BackgroundUseCase();
            case 1:
                return new ContextRequiredFilter();
            case 2:
                return new DialogFactory();
            case 4:
                return new FlagStates();
            case 12:
                return new ApwManager();
            case 14:
                return new DpadImageLoader();
            case 15:
                return new DpadContextMenuBuilder();
            case 16:
                return new PlayBackScreenActions();
            case 17:
                return new PttButtonSettings();
            case 19:
                return new SetSubstringComposeViewResource();
            case 21:
                return new LocationManagerEventListener();
            case 22:
                return new ESChatVoiceEventListener();
            case 24:
                return new UserSortSwipeCallback();
            default:
                return new CoreService();
        }
    }
}
