package app.injection;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ReadinessHelper;
import com.milalia.eptt.android.dpad.messaging.MediaState;
import com.milalia.eptt.android.dpad.messaging.OnAlertDialogCancelClickListener;
import com.milalia.eptt.android.dpad.playback.StateWrapper;
import com.milalia.eptt.android.dpad.settings.ListsFactory;
import com.milalia.eptt.android.sdklisteners.AndroidFactory;
import com.milalia.eptt.android.sdklisteners.SdkEventListener;

import core.CoreService;
import crash.CrashUseCaseInternal;
import input.SetSubstringComposeViewResource;
import input.TouchEventHandler;
import listcallbacks.UserSortDragCallback;
import metadata.ContextRequiredFilter;
import network.NetworkWrapper;
import provision.InstanceProvider;
import support.SupportService;
import usecase.ConcurrentSegmentList;
import usecase.CopyAppFactory;
import usecase.CrashPathRequest;
import usecase.ExpandedCallScreenViewModelFactory;
import app.state.FlagStates;
import usecase.NetworkListener;
import usecase.RecordCallFactory;
import usecase.TlsUseCase;
import usecase.VadRepository;

/**
 * Each get() constructs a new object of the type selected by id. Nothing is cached, so two calls
 * never return the same instance.
 */
public final class SwitchingProvider implements InstanceProvider {
    /**
     * Final, so one provider always yields the same type. Renumbering or reordering the cases
     * changes what every existing id returns.
     */
    public final int id;

    public SwitchingProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        // Adding a type means giving it a new case number. Placing it in default would replace
        // CoreService for every unmatched id.
        switch (this.id) {
            case 0:
                return new BackgroundUseCase();
            case 1:
                return new ContextRequiredFilter();
            case 2:
                return new DialogFactory();
            case 3:
                return new NetworkListener();
            case 4:
                return new FlagStates();
            case 5:
                return new RecordCallFactory();
            case 6:
                return new VadRepository();
            case 7:
                return new CopyAppFactory();
            case 8:
                return new ConcurrentSegmentList();
            case 9:
                return new ExpandedCallScreenViewModelFactory();
            case 10:
                return new TlsUseCase();
            case 11:
                return new CrashPathRequest();
            case 12:
                return new ReadinessHelper();
            case 13:
                return new CrashUseCaseInternal();
            case 14:
                return new MediaState();
            case 15:
                return new OnAlertDialogCancelClickListener();
            case 16:
                return new StateWrapper();
            case 17:
                return new ListsFactory();
            case 18:
                return new TouchEventHandler();
            case 19:
                return new SetSubstringComposeViewResource();
            case 20:
                return new NetworkWrapper();
            case 21:
                return new AndroidFactory();
            case 22:
                return new SdkEventListener();
            case 23:
                return new SupportService();
            case 24:
                return new UserSortDragCallback();
            // Any id outside 0 to 24, whether negative or 25 and above, yields a CoreService.
            default:
                return new CoreService();
        }
    }
}
