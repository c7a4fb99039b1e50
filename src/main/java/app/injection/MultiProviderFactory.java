/*
 * Builds one new object per get() call from six injected providers, with switchId choosing which
 * of thirteen types to construct. Each case pulls a value from every provider and casts it to the
 * type that slot needs. It then either passes the six values to a constructor or, for the four
 * call-mode cases, assigns them to shared OriginateCallBase fields after a no-argument
 * constructor. What each provider must supply therefore depends on switchId.
 */
package app.injection;

import android.content.Context;

import app.call.modes.OriginateCallBase;
import app.call.modes.ChannelCallOriginator;
import app.call.modes.ContactsCallMode;
import app.call.modes.MemberCallOriginator;
import app.call.modes.OrgCallGroupMode;
import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.domain.channels.PttStartCallHandler;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.messaging.MessageRepo;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.CallDetailViewModel;
import com.milalia.eptt.android.viewmodel.RecentsListViewModel;
import app.state.CallManager;
import app.state.CallRepository;
import com.milalia.eptt.android.domain.ContactListUseCase;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import com.milalia.eptt.android.service.MessagingController;
import com.milalia.eptt.android.domain.RecentListUseCase;
import ui.tab.OrientationManager;
import dispatch.Dispatcher;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import app.ui.tunable.PlatformFlags;
import app.permission.PermissionReceivers;
import providers.InstanceProvider;
import app.messaging3.RemoteContactUsc;
import app.coroutine.AppContextScope;

public final class MultiProviderFactory implements InstanceProvider {
  /**
   * Stores the providers without calling them; nothing is resolved until get(), so a mismatched
   * provider surfaces only there, as ClassCastException.
   */
  public MultiProviderFactory(InstanceProvider provider1, InstanceProvider provider2, InstanceProvider provider3,
      InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6, int id) {
    this.switchId = id;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
  }

  /**
   * Final, so one factory always builds the same type. Values 0 to 11 select a case, and any other
   * value, negatives included, selects RecentsListViewModel.
   */
  public final int switchId;

  /**
   * provider1 through provider6 fill slots one to six in every case, but the type each slot
   * expects changes with switchId. For example, provider1 must yield a DialogFactory for 0 but a
   * Context for 8.
   */
  public final InstanceProvider provider1;

  public final InstanceProvider provider2;

  public final InstanceProvider provider3;

  public final InstanceProvider provider4;

  public final InstanceProvider provider5;

  public final InstanceProvider provider6;

  @Override
  public final Object get() {
    // No result is cached: each call invokes every provider's get() once, left to right, and
    // returns a freshly constructed object.
    switch (switchId) {
      case 0:
      // Java evaluates arguments left to right, so provider1 is called first; if an early cast
      // fails, later providers are never called.
      return new PermissionDialogController((DialogFactory) provider1.get(), (CoreStateAccessor) provider2.get(), (CallManager) provider3.get(), (GroupActions) provider4.get(), (ContactListUseCase) provider5.get(), (PermissionQueueUseCase) provider6.get());

      case 1:
      return new ContactListMenuHandler((CoreStateAccessor) provider1.get(), (ContactListUseCase) provider2.get(), (ChannelListUseCase) provider3.get(), (DefaultCalleeUseCase) provider4.get(), (CallManager) provider5.get(), (DialogUseCase) provider6.get());

      case 2: {
      // Cases 2 to 5 differ only in the OriginateCallBase subclass. The fields are assigned after
      // construction, so the constructor itself cannot see them.
      OriginateCallBase callMode = new ChannelCallOriginator();
      // Fields are filled in provider order; if a cast fails part way, the half-wired object is
      // never returned and later providers are never called.
      callMode.commonUseCase = (CoreStateAccessor) provider1.get();
      callMode.defaultCallee = (DefaultCalleeUseCase) provider2.get();
      callMode.callManager = (CallManager) provider3.get();
      callMode.contactListUseCase = (ContactListUseCase) provider4.get();
      callMode.channelListUseCase = (ChannelListUseCase) provider5.get();
      callMode.groupListUseCase = (GroupActions) provider6.get();
      return callMode;
      }

      case 3: {
      OriginateCallBase callMode = new MemberCallOriginator();
      callMode.commonUseCase = (CoreStateAccessor) provider1.get();
      callMode.defaultCallee = (DefaultCalleeUseCase) provider2.get();
      callMode.callManager = (CallManager) provider3.get();
      callMode.contactListUseCase = (ContactListUseCase) provider4.get();
      callMode.channelListUseCase = (ChannelListUseCase) provider5.get();
      callMode.groupListUseCase = (GroupActions) provider6.get();
      return callMode;
      }

      case 4: {
      OriginateCallBase callMode = new OrgCallGroupMode();
      callMode.commonUseCase = (CoreStateAccessor) provider1.get();
      callMode.defaultCallee = (DefaultCalleeUseCase) provider2.get();
      callMode.callManager = (CallManager) provider3.get();
      callMode.contactListUseCase = (ContactListUseCase) provider4.get();
      callMode.channelListUseCase = (ChannelListUseCase) provider5.get();
      callMode.groupListUseCase = (GroupActions) provider6.get();
      return callMode;
      }

      case 5: {
      OriginateCallBase callMode = new ContactsCallMode();
      callMode.commonUseCase = (CoreStateAccessor) provider1.get();
      callMode.defaultCallee = (DefaultCalleeUseCase) provider2.get();
      callMode.callManager = (CallManager) provider3.get();
      callMode.contactListUseCase = (ContactListUseCase) provider4.get();
      callMode.channelListUseCase = (ChannelListUseCase) provider5.get();
      callMode.groupListUseCase = (GroupActions) provider6.get();
      return callMode;
      }

      case 6:
      // provider3 must yield a ChannelCallOriginator, the subclass that case 2 of this class
      // builds.
      return new PttStartCallHandler((ESChatEventListener) provider1.get(), (CoreStateAccessor) provider2.get(), (ChannelCallOriginator) provider3.get(), (ChannelListUseCase) provider4.get(), (ChannelSelectorObserver) provider5.get(), (BackgroundUseCase) provider6.get());

      case 7:
      return new ChannelHelper((ChannelSelectorObserver) provider1.get(), (PlatformFlags) provider2.get(), (ESChatNavigation) provider3.get(), (AppViewStateManager) provider4.get(), (CallManager) provider5.get(), (BackgroundUseCase) provider6.get());

      case 8:
      // Slot one here is an Android Context, unlike the use-case objects that most other cases
      // take first.
      return new ViewPagerManager((Context) provider1.get(), (CoreStateAccessor) provider2.get(), (CallManager) provider3.get(), (FeatureManagerListener) provider4.get(), (ESChatEventListener) provider5.get(), (OrientationManager) provider6.get());

      case 9:
      return new MessageRepo((MessageEventHandler) provider1.get(), (CallRepository) provider2.get(), (Dispatcher) provider3.get(), (ConvThreadUsc) provider4.get(), (PlatformFlags) provider5.get(), (RemoteContactUsc) provider6.get());

      case 10:
      return new PermissionReceivers((PermissionQueueUseCase) provider1.get(), (CoreStateAccessor) provider2.get(), (AppViewStateManager) provider3.get(), (OrientationManager) provider4.get(), (LocationUseCase) provider5.get(), (AppContextScope) provider6.get());

      case 11:
      return new CallDetailViewModel((CoreStateAccessor) provider1.get(), (CallManager) provider2.get(), (ChannelListUseCase) provider3.get(), (CallManagerEventListener) provider4.get(), (CallEventListener) provider5.get(), (Dispatcher) provider6.get());

      default:
      // Reached for switchId 12, 13 or any negative value; for example, -1 builds a
      // RecentsListViewModel just as 12 would.
      return new RecentsListViewModel((RecentListUseCase) provider1.get(), (DefaultCalleeUseCase) provider2.get(), (ContactListUseCase) provider3.get(), (MessagingController) provider4.get(), (ESChatEventListener) provider5.get(), (CallManagerEventListener) provider6.get());
    }
  }
}
