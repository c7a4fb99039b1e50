/*
 * Builds one of thirteen object types chosen by id, taking the constructor arguments from the
 * three providers. Ids 0 to 11 each select a fixed type, and every other id, including negative
 * ones, builds the list manager view model. Each call to get constructs a new object and caches
 * nothing here. The providers must return the types each case casts to, or get throws a
 * ClassCastException.
 */
package app.state;

import android.content.Context;
import app.channelevents.ChannelContext;
import com.milalia.eptt.android.domain.EmailSupportUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.googlemap.domain.MapUseCaseHolder;
import com.milalia.eptt.android.images.SendImageHelper;
import com.milalia.eptt.android.managers.AppOrientationManager;
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.managers.NewMessageIconManager;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.ActivationViewModel;
import com.milalia.eptt.android.viewmodel.ListManagerViewModel;
import app.config.ConfigManager;
import app.navigation.InCallNavigator;
import inject.InstanceProvider;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import ui.tab.OrientationManager;
import app.dpad.ScreenNavigator;
import app.ui.tunable.PlatformFlags;

/** Builds the instance selected by id from three injected providers. */
public final class ServiceProviderFactory implements app.di.inject.Dependency {
    /**
     * Chooses the branch in get; it is final, so a factory always builds the same type.
     */
    public final int id;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;

    /**
     * The id comes last in the parameter list. firstProvider, secondProvider and thirdProvider
     * fill the first, second and third constructor arguments of the chosen type.
     */
    public ServiceProviderFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // The local names run in reverse: provider3 is the first provider and provider is the
        // third. Java evaluates arguments left to right, so the providers are queried in order
        // from first to third.
        InstanceProvider provider = this.thirdProvider;
        InstanceProvider provider2 = this.secondProvider;
        InstanceProvider provider3 = this.firstProvider;
        switch (this.id) {
            case 0:
                // Ids 5, 6, 7, 9 and 11 take this same accessor type from their first provider.
                return new CoreStateAccessor((ConfigManager) provider3.get(), (PlatformFlags) provider2.get(), (app.state.NetworkUseCase) provider.get());
            case 1:
                return new EmailSupportUseCase((MapUseCaseHolder) provider3.get(), (PermissionQueueUseCase) provider2.get(), (PlatformFlags) provider.get());
            case 2:
                // Ids 2, 7 and 10 all need the call manager, but from different providers: the
                // second provider for ids 2 and 7, and the first for id 10.
                return new ChannelContext((CallEventListener) provider3.get(), (app.state.CallManager) provider2.get(), (app.coroutine.CoroutineScope) provider.get());
            case 3:
                // Ids 3 and 4 need an Android Context from the first provider.
                return new ScreenNavigator((Context) provider3.get(), (ESChatNavigation) provider2.get(), (ESChatToolbarController) provider.get());
            case 4:
                return new SendImageHelper((Context) provider3.get(), (dispatch.Dispatcher) provider2.get(), (ImageUtil) provider.get());
            case 5:
                return new AppOrientationManager((CoreStateAccessor) provider3.get(), (PlatformFlags) provider2.get(), (ESChatEventListener) provider.get());
            case 6:
                return new FeatureManagerListener((CoreStateAccessor) provider3.get(), (NewMessageIconManager) provider2.get(), (ESChatEventListener) provider.get());
            case 7:
                return new InCallNavigator((CoreStateAccessor) provider3.get(), (app.state.CallManager) provider2.get(), (app.navigation.ViewPagerController) provider.get());
            case 8:
                // The handler takes only the message manager listener, from the third provider.
                return new MessageEventHandler((MessageManagerEventListener) provider.get());
            case 9:
                // Id 9 is the only case that sets a field after construction: the platform flags
                // from the third provider are assigned to uiTunables instead of being passed to
                // the constructor.
                OrientationManager orientationManager = new OrientationManager((CoreStateAccessor) provider3.get(), (AppViewStateManager) provider2.get());
                orientationManager.uiTunables = (PlatformFlags) provider.get();
                return orientationManager;
            case 10:
                return new CallEventListener((app.state.CallManager) provider3.get(), (CallManagerEventListener) provider2.get(), (dispatch.Dispatcher) provider.get());
            case 11:
                return new ActivationViewModel((CoreStateAccessor) provider3.get(), (app.state.OauthChecker) provider2.get(), (ESChatEventListener) provider.get());
            // The default branch catches every id outside 0 to 11, so a wrong id builds a list
            // manager view model instead of failing.
            default:
                return new ListManagerViewModel((ListManagementUseCase) provider3.get(), (dispatch.Dispatcher) provider2.get(), (ListManagerEventListener) provider.get());
        }
    }
}
