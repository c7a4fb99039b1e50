/*
 * Builds app objects on demand. Each instance holds one index and one source, and get() picks the
 * object type by index, takes its single dependency from source.get() and returns a newly
 * constructed object. Every case creates a new instance per call and calls source.get() exactly
 * once, so any sharing of results depends on how source behaves. Several cases consume types that
 * other cases produce: PlatformFlags, built by 28, is the input of 20 and the default branch, and
 * ContactListUseCase, built by 9, is the input of 5 and 23.
 */
package app.config;

import android.content.Context;

import app.di.factory.ChannelListUseCase;
import app.dispatch.Dispatcher;
import app.dpad.ToolbarControllerHolder;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import app.googlemap.state2.MapStateStore;
import app.menu.ChatServiceMenuController;
import app.messaging3.ContactResolver;
import app.optionsmenu.CommonUscHolder;
import app.state.AppContextHolder;
import app.state.CachedCallHolder;
import app.state.ConfigHolder;
import app.state.CoreStateAccessor;
import app.state.DefaultCalleeSelector;
import app.state.NetworkUseCase;
import app.state.OauthChecker;
import app.ui.tunable.PlatformFlags;
import app.uiconfig.UiClassConfigurator;

import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.domain.AcraInitUseCase;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase;
import com.milalia.eptt.android.dpad.contacts.ContactDpadScreenActions;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.googlemap.domain.MapUseCaseHolder;
import com.milalia.eptt.android.googlemap.domain.TrackingUseCase;
import com.milalia.eptt.android.managers.NewMessageIconManager;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.util.SnackBarUtil;

import java.util.Map;

import app.coroutine.AppContextScope;

import sc.a_2;

public final class DependencyProvider implements a_2 {

	/**
	 * Selects the branch of get(); it is fixed at construction, so one provider always builds the
	 * same type.
	 */
	public final int index;
	/**
	 * Supplies the single constructor argument; its result is cast to the type the selected case
	 * expects.
	 */
	public final a_2 source;

	/**
	 * The ordinal is stored as is; values outside 0..28 are not rejected and later fall to the
	 * default branch.
	 */
	public DependencyProvider(a_2 source, int ordinal) {
		this.index = ordinal;
		this.source = source;
	}

	@Override
	public final Object get() {
		// A source that yields the wrong type for the index fails with ClassCastException at the
		// cast in that case.
		switch (index) {
			case 0: {
				// MetaDataReader is in this package and reads boolean manifest metadata through
				// this context.
				Context context = ((Context) source.get());

				return new MetaDataReader(context);
			}
			case 1: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new GroupMemberMenu(accessor);
			}
			case 2: {
				Map map = ((Map) source.get());

				return new ChannelListUseCase(map);
			}
			case 3: {
				Context context = ((Context) source.get());

				return new AcraInitUseCase(context);
			}
			case 4: {
				Context context = ((Context) source.get());

				return new AppContextHolder(context);
			}
			case 5: {
				// CachedCallHolder also has a static EMPTY_ID that ConfigManager.storeConfig sets
				// from the user id, separately from the instance built here.
				ContactListUseCase contactList = ((ContactListUseCase) source.get());

				return new CachedCallHolder(contactList);
			}
			case 6: {
				Dispatcher dispatcher = ((Dispatcher) source.get());

				return new PlaybackUseCase(dispatcher);
			}
			case 7: {
				// Example: index 7 casts the source's value to ConfigManager and returns a new
				// ConfigHolder around it.
				ConfigManager configManager = ((ConfigManager) source.get());

				return new ConfigHolder(configManager);
			}
			case 8: {
				DefaultCalleeUseCase defaultCallee = ((DefaultCalleeUseCase) source.get());

				return new DefaultCalleeSelector(defaultCallee);
			}
			case 9: {
				ESChatEventListener eventListener = ((ESChatEventListener) source.get());

				return new ContactListUseCase(eventListener);
			}
			case 10: {
				Context context = ((Context) source.get());

				return new NetworkUseCase(context);
			}
			case 11: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new OauthChecker(accessor);
			}
			case 12: {
				ESChatVoiceEventListener voiceListener = ((ESChatVoiceEventListener) source.get());

				return new AudioPathUseCase(voiceListener);
			}
			case 13: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new ContactDpadScreenActions(accessor);
			}
			case 14: {
				ESChatToolbarController toolbarController = ((ESChatToolbarController) source.get());

				return new ToolbarControllerHolder(toolbarController);
			}
			case 15: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new ChatServiceMenuController(accessor);
			}
			case 16: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new LocationUseCase(accessor);
			}
			case 17: {
				MapUseCase mapUseCase = ((MapUseCase) source.get());

				return new MapUseCaseHolder(mapUseCase);
			}
			case 18: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new TrackingUseCase(accessor);
			}
			case 19: {
				Context context = ((Context) source.get());

				return new MapStateStore(context);
			}
			case 20: {
				// Unlike the other cases, this one constructs first and then sets the tunables
				// field, so the object briefly exists without its PlatformFlags.
				Object result = new UiClassConfigurator();
				((UiClassConfigurator) result).tunables = ((PlatformFlags) source.get());

				return result;
			}
			case 21: {
				// Case 22 takes the same listener type, so one MessageManagerEventListener can
				// serve both the icon manager and the event handler.
				MessageManagerEventListener messageListener = ((MessageManagerEventListener) source.get());

				return new NewMessageIconManager(messageListener);
			}
			case 22: {
				// The message manager listener built in case 27; the handler routes its events.
				MessageManagerEventListener messageEvents = ((MessageManagerEventListener) source.get());

				return new MessageEventHandler(messageEvents);
			}
			case 23: {
				ContactListUseCase contactList = ((ContactListUseCase) source.get());

				return new ContactResolver(contactList);
			}
			case 24: {
				CoreStateAccessor accessor = ((CoreStateAccessor) source.get());

				return new CommonUscHolder(accessor);
			}
			case 25: {
				// Any AppContextScope is accepted here; ConfigManager in this package is one such
				// scope.
				AppContextScope scope = ((AppContextScope) source.get());

				return new ChannelSelectorEventListener(scope);
			}
			case 26: {
				Dispatcher dispatcher = ((Dispatcher) source.get());

				return new ListManagerEventListener(dispatcher);
			}
			case 27: {
				RemoteContactMessagingUseCase remoteMessaging = ((RemoteContactMessagingUseCase) source.get());

				return new MessageManagerEventListener(remoteMessaging);
			}
			case 28: {
				Context context = ((Context) source.get());

				return new PlatformFlags(context);
			}
			// Every index not matched above, including negative ones and 29 or more, ends here and
			// yields a SnackBarUtil.
			default: {
				PlatformFlags flags = ((PlatformFlags) source.get());

				return new SnackBarUtil(flags);
			}
		}
	}
}
