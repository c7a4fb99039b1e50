/*
 * Routes each value that a flow emits to one of many handlers, chosen by the integer kind fixed at
 * construction, with target as the object that handler acts on. emit is the entry point: it groups
 * kinds into families (chat events, permission UI events, permission results, audio paths, call
 * events, key presses, screen actions, boolean toggles, message events, messaging titles and
 * navigation entries), casts the value to that family's type and calls the family method. Each
 * family method then switches on kind again to cast target to its concrete type. A kind paired
 * with the wrong target or value type fails with ClassCastException. Only the contact-list branch
 * can return the coroutine suspension marker, and emit passes it back to its caller.
 */
package app.injection;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.events2.AudioPathChange;
import app.events2.FeatureSupportedEvent;
import app.events2.ListDataEvent;
import app.events2.MessageListUpdateEvent;
import app.events2.NewCall;
import app.events2.PlainChatEventTwo;
import app.events2.SetConfig;
import app.fragment.listeners.TabRunnable;
import app.groupchat.MessToolBarTitle;
import keyevent.KeyEventData;
import app.logging.Logger2;
import app.navigation.FragmentPagerView;
import app.navigation.OrientationListener;
import navigation.TabView;
import app.navigation.ViewPagerController;
import app.permission.PermissionItemData;
import dpad.events.SoftKeyManager;
import app.state.BusyState;
import app.state.CheckPermissionsWithRescan;
import app.state.CoreStateAccessor;
import app.state.DismissedState;
import app.state.PermissionOutputEvent;
import app.state.PermissionResultState;
import app.state.ShowPermissionDeniedState;
import app.state.ShowPermissionRequestState;
import app.util.ListMapUtil;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.di.base.BaseRecentListFragment;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.di.DpadBaseFragment;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.managers.AppOrientationManager;
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.managers.NewMessageIconManager;
import com.milalia.eptt.android.managers.TabFragmentManager;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatVoiceEvent;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.viewmodel.GroupMembersViewModel;
import com.milalia.eptt.android.viewmodel.TabViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

/**
 * Flow collector that hands each emitted value to the handler selected by {@code kind},
 * with {@code target} as the receiver of that handler.
 */
public final class EventDispatcher implements pd.d_2 {

	/**
	 * Picks the handler. emit recognises 0 through 28; any other value reaches emit's default and
	 * is treated as a call event for a CallEventListener target.
	 */
	public final int kind;
    /**
     * Receiver of the chosen handler, cast to a different type per kind, so it must match kind
     * exactly.
     */
    public final Object target;

    public EventDispatcher(int kind, Object target) {
       this.kind = kind;
       this.target = target;
    }


	/**
	 * Kind 8 handles emergency calls for an EmergencyUseCase. Any other kind that reaches this
	 * method, including every unrecognised kind from emit, uses the CallEventListener branch.
	 * Event types other than NewCall are ignored.
	 */
	public final Object handleCallEvent(CallManagerEvent callEvent) {
        switch (kind) {
            case 8: {
                // Only a NewCall whose call reports isEmergency() acts here. Boolean.FALSE is then
                // passed to emgActive.h.
                if (callEvent instanceof NewCall && ((NewCall) callEvent).call.isEmergency()) {
                   EmergencyUseCase useCase = (EmergencyUseCase) target;
                   useCase.emgActive.h(Boolean.FALSE);
                }
                return vc.c_2.a;
              }
               
            default:
            {
                // The call inside a NewCall is handed to onNewCallEvent after a verbose log, and
                // every other event type is dropped.
                if (callEvent instanceof NewCall) {
                   Debugger.v("CEL", "CallManagerEvent new call event");
                   CallEventListener callEventListener = (CallEventListener) target;
                   callEventListener.onNewCallEvent(((NewCall) callEvent).call);
                }
                return vc.c_2.a;
            }
                 
        }
    }
      
    /**
     * cont is used only by kind 3, whose flow emit may suspend. Every other branch acts
     * synchronously and returns vc.c_2.a. Kind 26 and any unlisted kind fall to the
     * ViewPagerManager branch at the end.
     */
    public final Object handleChatEvent(ESChatEvent event, xc.c_2 cont) {
        switch (kind) {
            case 0:
            {
                // Kind 0 forwards only SetConfig events to the application object; other chat
                // events are dropped.
                if (event instanceof SetConfig) {
                   PttAppMain app = (PttAppMain) target;
                   app.onSdkConfigurationChanged(((SetConfig)event).configuration);
                }
                return vc.c_2.a;
               }

            case 3:
            {
               if (event instanceof ListDataEvent) {
                  List list = ((ListDataEvent) event).list;
                  // Only lists that are ContactList instances go on. Any other List type, or a
                  // null list, leaves contactList null and skips the emit.
                  ContactList contactList = null;
                  if (list instanceof ContactList) {
                     contactList = (ContactList) list;
                  }
                  if (contactList != null) {
                     ContactListUseCase use = (ContactListUseCase) target;
					    // The log compares the new list's entry count with the int currently held
					    // by contactsFlow.g(), before the new list is emitted.
					    Debugger.i("CLUC", "new contact list size=" + contactList.getEntryCount() + 
                           " count=" + ((Number)use.contactsFlow.g().getValue()).intValue());
                     Object result = use.contactsFlow.emit(contactList, cont);
                     // When the flow emit suspends, the marker must be returned so that the
                     // calling coroutine suspends and resumes later. Otherwise control falls
                     // through to the normal return.
                     if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                     }
                  }
               }
               return vc.c_2.a;
            }

            case 4:
            {
               if (event instanceof SetConfig) {
                  DefaultCalleeUseCase use = (DefaultCalleeUseCase) target;
                  use.onSdkConfigurationChanged(((SetConfig) event).configuration);
                  }
                  return vc.c_2.a;
               }

            case 5:
            {
              if (event instanceof SetConfig) {
                 DisplayNameUseCase use = (DisplayNameUseCase)target;
                 DisplayNameUseCase.updateDisplayName(use, ((SetConfig) event).configuration);
              }
              return vc.c_2.a;
           }

            case 6:
            {
                if (event instanceof SetConfig) {
                    PermissionQueueUseCase uc = (PermissionQueueUseCase) target;
                    // True when either location permission id is flagged as supported.
                    boolean locSvcWasSupported = PermissionIdEnum.LOCATION_SERVICE.supported
                            || PermissionIdEnum.LOCATION_SERVICE_BLE_SCAN.supported;
                    CoreStateAccessor coreState = uc.commonUseCase;
                    // The core state is queried only while ChatServiceConnection.bound is set.
                    // When unbound, both flags stay false.
                    boolean locFkEnabled = ChatServiceConnection.bound ? coreState.isCoreReady() : false;
                    boolean locInUse = ChatServiceConnection.bound ? coreState.isAudioActive() : false;
                    // Nothing in this branch changes state. Each value computed here only feeds
                    // the single info log line written below.
                    StringBuilder builder = Logger2.builderWithFlags("onSdkConfigurationChanged locSvcWasSupported=",
                            locSvcWasSupported, " locFkEnabled=", locFkEnabled, " locInUse=").append(locInUse)
                            .append(" bound=").append(ChatServiceConnection.bound).append(" loc=");
                    // location stays false unless the configuration is non-null, the service is
                    // bound, and the binder, coreManager and locationTracker are all non-null.
                    // Only then is isLocationActive(true) consulted.
                    boolean location = false;
                    if (coreState.getConfiguration() != null) {
                        Boolean locationActive = null;
                        if (ChatServiceConnection.bound) {
                            LocalBinder binder = ChatServiceConnection.serviceCore;
                            if (binder != null) {
                                PttService coreManager = binder.service.coreManager;
                                if (coreManager != null && coreManager.locationTracker != null) {
                                    locationActive = coreManager.locationTracker.isLocationActive(true);
                                }
                            }
                        }
                        // The nullable Boolean is unboxed only after the null check, so a missing
                        // tracker yields false and not a NullPointerException.
                        if (locationActive != null) {
                            location = locationActive;
                        }
                    }
                    Debugger.i("PQC", builder.append(location).append(" map=").append(coreState.isMapEnabled())
                            .append(" cfg=").append(coreState.getConfiguration()).toString());
                }
                return vc.c_2.a;
            }

            case 22:
            {
               if (event instanceof SetConfig) {
                  AppOrientationManager mng = (AppOrientationManager) target;
                  // The allowed flags pass through validateOrientation before being mapped to one
                  // orientation. Both the raw flags and the result are logged.
                  int allowed = mng.getAllowedScreenOrientations();
                  int orientation = mng.getOrientationForFlags(AppOrientationManager.validateOrientation(allowed));
                  Debugger.i("AOM", Logger2.builderWithInts("onSdkConfigurationChanged allowedScreenOrientations=",
                        allowed, " -> orientation=", orientation, " listener=").append(mng.listener).toString());
                  OrientationListener listener = mng.listener;
                  // With no listener registered, the computed orientation is only logged.
                  if (listener != null) {
                     listener.onDesiredOrientationChanged(orientation);
                  }
               }
               return vc.c_2.a;
            }  

            case 23:
            {
               if (event instanceof FeatureSupportedEvent) {
                  FeatureManagerListener listenerImpls = (FeatureManagerListener) target;
                  FeatureManagerListener.doFeatureSupportCheck(listenerImpls, ((FeatureSupportedEvent) event).feature);
               }
               return vc.c_2.a;
            }  

            case 25:
            {
               // Kind 25 takes three event types: a service-state event, a configuration change
               // and group list data. Anything else is ignored.
               if (event instanceof PlainChatEventTwo) {
                  TabFragmentManager mng = (TabFragmentManager) target;
                  // The duty and location modes are read statically here for the log only.
                  boolean dutyMode = CoreStateAccessor.isDutyMode();
                  Debugger.i("TABFMNG", "serviceStateUpdate dutyMode=" + dutyMode + " locationMode="
                        + CoreStateAccessor.getLocationMode());
                  TabView tabView = mng.tabView;
                  if (tabView != null) {
                     // The tab view is cast to TabFragment, so any other TabView implementation
                     // throws here.
                     TabFragment fragment = (TabFragment) tabView;
                     Debugger.i("TABFRG", "serviceStateEvent");
                     // The TabRunnable is posted to the fragment's root view, so it runs later on
                     // the UI thread's message queue and not inside this collector call.
                     fragment.getTabBinder().getRoot().post(new TabRunnable(fragment, 1));
                  } else {
                     Debugger.w("TABFMNG", "serviceStateEvent listener is null");
                  }
               } else if (event instanceof SetConfig) {
                  TabFragmentManager mng = (TabFragmentManager) target;
                  Configuration configuration = ((SetConfig) event).configuration;
                  Debugger.i("TABFMNG", "onSdkConfigurationChanged");
                  mng.setUpTabFragmentState(configuration);
               } else if (event instanceof ListDataEvent) {
                  ListDataEvent de = (ListDataEvent)event;
                  // Only lists of type TYPE_GROUPS update the emergency button; other list data is
                  // ignored.
                  if (de.list.type == List.TYPE_GROUPS) {
                     TabFragmentManager mng = (TabFragmentManager) target;
                     mng.updateEmeButton(de);
                  }
               }
               return vc.c_2.a;
            }

            default:
            {
               // The ViewPagerManager branch acts only on SetConfig. It first calls
               // getFragmentStates(true), then updates the default view, then the divider lock
               // state.
               if (event instanceof SetConfig) {
                  ViewPagerManager mng = (ViewPagerManager) target;
                  Debugger.i("VPM", "onSdkConfigurationChanged");
                  Debugger.i("VPM", "displayTabs");
                  mng.getFragmentStates(true);
                  Debugger.i("VPM", "emitCurrentDefaultView");
                  int defaultView = mng.defaultViewPositionFromFk();
                  // The stored default view changes only when it differs and a view is attached.
                  // With no view, currentDefaultView keeps its old value, so the next
                  // configuration change compares against it again.
                  if (mng.currentDefaultView != defaultView && mng.view != null) {
                     mng.currentDefaultView = defaultView;
                     com.bumptech.glide.d_2.t("emitCurrentDefaultView emit new default view to user ", defaultView, "VPM");
                     FragmentPagerView pagerView = mng.view;
                     if (pagerView != null) {
                        ((TabViewModel) pagerView).defaultView(defaultView);
                     }
                  }
                  // Defaults to true when the configuration or its lockSplitScreenSlider parameter
                  // is missing. Otherwise the parameter's use flag decides.
                  boolean lockSplitScreen = true;
                  Configuration configuration = mng.cuc.getConfiguration();
                  if (configuration != null) {
                     Configuration.BooleanParameter lockSplitScreenSlider = configuration.lockSplitScreenSlider;
                     if (lockSplitScreenSlider != null) {
                        lockSplitScreen = lockSplitScreenSlider.use;
                     }
                  }
                  ListMapUtil.logWithFlag("emitViewPagerDividerState in VPM lockSplitScreen=", lockSplitScreen, "VPM");
                  kotlinx.coroutines.flow.g_2 dividerState = mng.stateFlow;
                  // The new state is passed only when it differs. For example, if stateFlow holds
                  // true and use is false, h(false) is called. With no configuration,
                  // lockSplitScreen stays true and nothing is passed.
                  if (((Boolean) dividerState.getValue()).booleanValue() != lockSplitScreen) {
                     dividerState.h(lockSplitScreen);
                  }
               }
               return vc.c_2.a;
            }
         }
    }

    /**
     * Kind 13 updates DPAD list action state, kind 24 hands every event to the icon manager, and
     * kind 27 or any other kind goes to MessageEventHandler.dispatchEvent.
     */
    public final Object handleMessageEvent(MessageManagerEvent messageEvent) {
        switch (kind) {
             case 13: {
               DpadMessageListActions msg = (DpadMessageListActions) target;
               // Only MessageListUpdateEvent carries the counts. Other message events leave the
               // action state unchanged.
               if (messageEvent instanceof MessageListUpdateEvent) {
                  MessageListUpdateEvent update = (MessageListUpdateEvent) messageEvent;
                  msg.setMessListActionState(update.totalCount, update.unopenedCount);
               }
               return vc.c_2.a;
            }     
            case 24: {
               NewMessageIconManager handler =  (NewMessageIconManager) target;
               handler.onMessageManagerEvent(messageEvent);
               return vc.c_2.a;
            }
            default: {
                MessageEventHandler.dispatchEvent((MessageEventHandler) target, messageEvent);  
                return vc.c_2.a;
             }
        }
    }


   /**
    * Kinds 11 and 14 handle contact and recent-list actions. Kind 15 and any other kind reach the
    * PTT button settings switch in the default branch.
    */
   public final Object handleScreenAction(ScreenAction action) {
      switch (kind) {
         case 11:
         {
            DpadBaseFragment fragment = (DpadContactFragment) target;
            Debugger.i("DCOF", "screen action click: " + action.name());
            // Only RefreshPresence acts. A missing domainUseCase throws before refreshPresence can
            // run.
            if (action == ScreenAction.RefreshPresence) {
               RefreshPresenceUseCase useCase = fragment.domainUseCase;
               if (useCase == null) {
                  // A required field that is still unset throws UninitializedPropertyAccessException
                  // naming the field.
                  Intrinsics.throwUninitializedPropertyAccessException("refreshPresenceUseCase");
                  throw null;
               }
               useCase.refreshPresence(true, RefreshPresenceUseCase.UiRequestReason.ScreenActionDpadContactList);
            }
            return vc.c_2.a;
         }

         case 14:
         {
            Debugger.v("DRF", "screenActionClicked " + action.labelId);
            // Only EmptyRecentList acts; every other action is just logged at verbose level.
            if (action == ScreenAction.EmptyRecentList) {
               Logger2.logConcat("observeScreenActionEvents screen action=", action.name(), "DRF");
               CalbeVoFragment.onEmptyRecentList((CalbeVoFragment) target);
            }
            return vc.c_2.a;
         }

        default:
         // BondedBleFilterActive and BondedFilterDisabled both toggle the accessories filter, and
         // unlisted actions do nothing.
         switch (action) {
            case ScanBle:
            {
               Debugger.i("DBLEPREF", "screen action: scan");
               PTTButtonSettingFragment fragment = (DpadPttButtonSettingFragment) target;
               fragment.startScan();
               break;
            }
            case StopScanBle:
            {
               Debugger.i("DBLEPREF", "screen action: stop scan");
               // Stopping the scan is a static call and does not use target.
               PTTButtonSettingFragment.stopScan();
               break;
            }
            case BondedBleFilterActive:
            case BondedFilterDisabled:
            {
               DpadPttButtonSettingFragment fragment = (DpadPttButtonSettingFragment) target;
               ListMapUtil.logWithFlag("screen action: toggle accessories filter filter=", fragment.bondedFilterActive,
                     "DBLEPREF");
               // The flag is flipped before the list is refreshed, so the refresh sees the new
               // value. If actions is unset, the throw happens after the flip and refresh have
               // already taken effect.
               fragment.bondedFilterActive = !fragment.bondedFilterActive;
               PTTButtonSettingFragment.refreshDeviceList(fragment);
               PttButtonSettings settings = fragment.actions;
               if (settings == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pttButtonSettingActions");
                  throw null;
               }
               // Keeps the settings object's filter flag equal to the fragment's flag after each
               // toggle.
               settings.isBondedFilterEnabled = fragment.bondedFilterActive;
               break;
            }
            case ShowBluetoothSettings:
            {
               Debugger.i("DBLEPREF", "screen action: show os bluetooth settings");
               androidx.fragment.app.y_2 fragment = (DpadPttButtonSettingFragment) target;
               Intent intent = new Intent();
               // The standard Android action string for the system Bluetooth settings screen. The
               // intent is handed to the fragment's S0 method.
               intent.setAction("android.settings.BLUETOOTH_SETTINGS");
               fragment.S0(intent);
               break;
            }
            default:
               break;
         }
         return vc.c_2.a;
       }
   }

   /**
    * Kind 9 reacts only to false, kind 10 forwards every value, and kinds 16 and 17 react only to
    * true. Kind 21 and any other kind fall through to the RecentsListFragment code after the
    * switch.
    */
   public final Object handleToggle(boolean on) {
      switch (kind) {
         case 9:
         {
            // Focus is requested only when the value is false; true does nothing.
            if (!on) {
               RecyclerView rv = (RecyclerView) target;
               if (rv != null) {
                  rv.requestFocus();
               }
            }
            return vc.c_2.a;
         }

         case 10:
         {
            Function1 as = (Function1) target;
            // The boolean is boxed and passed unchanged to the stored function.
            as.invoke(on);
            return vc.c_2.a;
         }
            
         case 16:
         {
            if (on) {
               // The contacts are refreshed through the view model first, and then the adapter's
               // d() is called. An unset viewAdapter throws after the refresh has started.
               ContactListFragment fr = (ContactListFragment) target;
               fr.getContactListViewModel().refreshContacts();
               recycler.BaseAdapter ad = fr.viewAdapter;
               if (ad == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                  throw null;
               }
               ad.d();
            }
            return vc.c_2.a;
         }

         case 17:
         {
            if (on) {
               GroupMembersFragment fr = (GroupMembersFragment) target;
               GroupMembersViewModel vm = fr.getGroupMembersVm();
               // The current member list is re-sorted and posted again. With no list yet, only a
               // warning is logged, and the adapter is still called below.
               ArrayList value = (ArrayList) vm.membersLiveData.getValue();
               if (value != null) {
                  vm.sortAndPostMembers(value);
               } else {
                  Debugger.w("GRPMVM", "refreshDisplayNameChange grpMemberList=null");
               }
               recycler.BaseAdapter ad = fr.membersAdapter;
                if (ad == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("membersAdapter");
                    throw null;
                }
                ad.d();
            }
            return vc.c_2.a;
         }
            
      }
		// Reached by kind 21 and every kind not matched above. On true, recents are refreshed and
		// the adapter's d() is called; false does nothing.
		if (on) {
		   BaseRecentListFragment fr = (RecentsListFragment) target;
		   fr.getRecentListViewModel().refreshRecents();
		   fr.getViewAdapter().d();
		}
		return vc.c_2.a;
	}

   /**
    * Kind 1 reacts in a BaseActivity and kind 20 or any other kind in a PermissionFragment. Both
    * return vc.c_2.a, which emit ignores.
    */
   public final vc.c_2 handleUiEvent(PermissionOutputEvent event) {
     switch (kind) {
        case 1: {
          BaseActivity act = (BaseActivity) target;
          // Each decision below depends on which fragment is on top at the moment the event
          // arrives.
          androidx.fragment.app.Fragment topFragment = FragmentActivityExtKt.getTopFragment(act);
          Debugger.i("BA", "processEventToUi=" + event + " frag=" + topFragment + " bound=" + ChatServiceConnection.bound);
          act.printFragmentStack();
          // Starts true, so request and denied states run onResumeFlow unless a PermissionFragment
          // is on top. In that case needsServiceLaunch() decides.
          boolean requestPermission = true;
      
          if (event instanceof ShowPermissionRequestState || event instanceof ShowPermissionDeniedState) {
            if (topFragment instanceof PermissionFragment) {
               requestPermission = act.needsServiceLaunch();
            }
      
            ListMapUtil.logWithFlag("processEventToUi requestPermission=", requestPermission, "BA");
            if (requestPermission) {
               act.onResumeFlow();
            }
      
         } else if (event instanceof PermissionResultState) {
           // A result goes straight to the activity while a PermissionFragment is on top. If one
           // of the seven listed fragments is on top, it is ignored. Otherwise it is handled only
           // while bound. For example, with a contact list on top and bound, the result is
           // processed and a permission rescan is launched.
           if (topFragment instanceof PermissionFragment) {
             act.processPermissionResult((PermissionResultState) event, topFragment);
           } else if (!(topFragment instanceof PermissionListFragment
                 || topFragment instanceof ActivationFragment
                 || topFragment instanceof EmailSupportFragment
                 || topFragment instanceof ImagePickerFragment
                 || topFragment instanceof MessageComposeFragment
                 || topFragment instanceof PTTButtonSettingFragment
                 || topFragment instanceof ViewImageFragment)) {
              if (ChatServiceConnection.bound) {
                act.processPermissionResult((PermissionResultState) event, topFragment);
                act.getPermissionQueueUseCase();
                Context baseContext = act.getBaseContext();
                // The rescan input is submitted in the activity's lifecycle scope, so its work is
                // tied to that activity's lifecycle.
                PermissionQueueUseCase.handleInput(new CheckPermissionsWithRescan(baseContext, null, 6),
                      LifecycleOwnerKt.getLifecycleScope(act));
              } else {
                 Debugger.i("BA", "processEventToUi skip checkPermissions unbound");
              }
             }
		   } else if (!(event instanceof BusyState) && event instanceof DismissedState) {
           act.onConnectionStateChanged(true);
		   }
         return vc.c_2.a;
      }

      default:
      {
			PermissionFragment fr = (PermissionFragment) target;
			Debugger.i("PRF", "processEventToUi=" +  event);
			// Request and denied states render the same way: both hand their request to
			// renderRequest.
			if (event instanceof ShowPermissionRequestState) {
			   fr.renderRequest(((ShowPermissionRequestState) event).request);
			} else if (event instanceof ShowPermissionDeniedState) {
			   fr.renderRequest(((ShowPermissionDeniedState) event).request);
			} else if (event instanceof PermissionResultState) {
			   PermissionResultState resultState = (PermissionResultState) event;
			   PermissionItemData rd = resultState.data;
			   Logger2.appendFlagAndLog(new StringBuilder("permissionResult allowed=").append(rd.allowed)
			         .append(" dismissed="), rd.dismissed, "PRF");
			   // A dismissed result keeps the fragment shown. Otherwise the fragment pops back,
			   // passing the result's source.
			   if (!rd.dismissed) {
				  fr.popBack("permissionResult", resultState.source, false);
			   }
			}
      	return vc.c_2.a;
      }
     }
    }

/**
 * Kind 2 hands the result to a BaseFragment. Kind 18 and any other kind treat target as an
 * ImagePickerFragment.
 */
public final Object handlePermissionResult(PermissionResultState result) {
   switch (kind) {
      case 2: {
         BaseFragment frag = (BaseFragment) target;
         frag.processPermissionResult(result);
         return vc.c_2.a;
        }
        
         default:
         {
          ImagePickerFragment imagePicker = (ImagePickerFragment) target;
          boolean allowed = result.data.allowed;
          Debugger.w("IPF", "processPermissionResult=" + result + " pendingOp=" + imagePicker.pendingCameraCapture
                + " allowed=" + allowed);
          PermissionIdEnum permissionId = result.data.permissionId;
          // Only results for permission CAMERA are handled here. All other permission ids are ignored.
          switch (permissionId) {
             // Four outcomes for CAMERA. Pending and allowed calls captureImage; pending and
             // denied only logs. Not pending and allowed starts the image loader; not pending and
             // denied calls onCameraPermissionDenied.
             case CAMERA:
                if (imagePicker.pendingCameraCapture) {
                   if (allowed) {
                      Debugger.i("IPF", "camera permission allowed");
                      imagePicker.captureImage();
                      break;
                   }
                   Debugger.w("IPF", "camera permission denied");
                   break;
                }
                if (allowed) {
                   com.bumptech.glide.e_2.imageLoaders(imagePicker).initLoader(imagePicker);
                   break;
                }
                imagePicker.onCameraPermissionDenied();
                break;
             default:
                break;
          }
          return vc.c_2.a;
         }
         
      }

}

	/**
	 * Dispatches on kind to the handler family and casts value to that family's type. Only the
	 * chat-event family returns its handler's result, so a suspension from kind 3 reaches the
	 * caller. Every other family ends at the shared return below.
	 */
	@Override
public final Object emit(Object value, xc.c_2 cont) {
      switch (kind) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 22:
            case 23:
            case 25:
            // Kind 26 has no case of its own in handleChatEvent, so it reaches the
            // ViewPagerManager branch there.
            case 26: {
                return handleChatEvent((ESChatEvent) value, cont);
            }

            case 1: 
            // Kind 20 reaches the PermissionFragment branch of handleUiEvent.
            case 20:
            {
               handleUiEvent((PermissionOutputEvent) value);
               break;
            }
            
            case 2: 
            // Kind 18 reaches the ImagePickerFragment branch of handlePermissionResult.
            case 18:
            {
               handlePermissionResult((PermissionResultState) value);
               break;
            }
               
            case 7: 
            {
                final ESChatVoiceEvent msgEvent = (ESChatVoiceEvent) value;
                AudioPathUseCase use;
                // Only AudioPathChange events act. A null path array is ignored, and otherwise the
                // devices are copied in array order into a new list for setPathsFromSdk.
                if (msgEvent instanceof AudioPathChange) {
                    use = (AudioPathUseCase) target;
                    AudioDevice[] paths = ((AudioPathChange) msgEvent).getPaths();
                    if (paths != null) {
                        ArrayList<AudioDevice> devices = new ArrayList<>();
                        for (AudioDevice device : paths) {
                            devices.add(device);
                        }
                        use.setPathsFromSdk(devices);
                    }
                }
                break;
            }  
                
            case 8:
            {
               // Kind 8 goes to the emergency branch of handleCallEvent.
               handleCallEvent((CallManagerEvent) value);
               break;
            }
              
            case 12:
            {
               final int key = ((KeyEventData) value).keyCode;
               DpadImagePickerFragment fr = (DpadImagePickerFragment)target;
               int confirmKey = fr.getDpadDevice().confirmKey();
               // Both keys act only while the soft key state equals ATTACHMENT. Other states, and
               // keys that match neither code, are ignored.
               SoftKeyStates attachment = SoftKeyStates.ATTACHMENT;
               // The confirm key is checked first, so if a device reports the same code for both
               // keys, it is treated as confirm.
               if (key == confirmKey) {
                  SoftKeyManager mng = fr.dpadSoftKeyMng;
                  if (mng == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dpadSoftKeyMng");
                     throw null;
                     }
                  
                  if (mng.stateFlow.getValue() == attachment) {
                     fr.returnSelectedImages();
                     }
               } else if (key == fr.getDpadDevice().cameraKey()) {
                  SoftKeyManager  mng = fr.dpadSoftKeyMng;
                  if (mng == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dpadSoftKeyMng");
                     throw null;
                     }
                  
                  if (mng.stateFlow.getValue() == attachment) {
                     // If requestPermission returns true, the capture happens at once. Otherwise
                     // pendingCameraCapture records that a capture is waiting.
                     if (fr.requestPermission(PermissionIdEnum.C)) {
                        fr.captureImage();
                        } else {
                           fr.pendingCameraCapture = true;
                       }
                  }
               }
               break;
            }
                
                case 15: 
               case 11:
               // Kind 15 reaches the PTT button settings branch of handleScreenAction.
               case 14: {
                   handleScreenAction((ScreenAction) value);
                   break;
                }
                    
                case 9: 
               case 17:
               case 16:
               // Kind 21 reaches the RecentsListFragment code after the switch in handleToggle.
               case 21:
                case 10: {
                   handleToggle((Boolean) value);
                   break;
                }
                     
            case 13: 
               case 24:
                // Kind 27 reaches MessageEventHandler.dispatchEvent.
                case 27: {
                  handleMessageEvent((MessageManagerEvent) value);
                  break;
                }
                               
                case 19: {
                    MessToolBarTitle myTitle = (MessToolBarTitle) value;
                    Debugger.i("MCF", "observeMessagingTitle remoteContactUsc");
                    MessageComposeFragment cf = (MessageComposeFragment) target;
                    // The title is applied only while titleObserverActive reports true. Otherwise
                    // the emitted title is logged and dropped.
                    if (cf.getRemoteContactUseCase().titleObserverActive.get()) {
                       cf.applyMessagingTitle(myTitle);
                    }
                                    
                    break;
               }
                

               case 28: {
                  // Stores the latest back-stack entry on the navigation object after logging its
                  // label, replacing any earlier one.
                  androidx.navigation.b_2 nb = (androidx.navigation.b_2) value;
                     com.google.gson.internal.a_2.q("ESNAV", "currentBackStackEntry=" + nb.b.label);
                     ESChatNavigation cn = (ESChatNavigation) target;
                     cn.navBackStackEntry = nb;
                     break;
                  }

                // Any kind not listed above is treated as a call event, and handleCallEvent's
                // default branch passes NewCall events to a CallEventListener.
                default:
               {
                     handleCallEvent((CallManagerEvent) value);
               }
               
       }
      
      return vc.c_2.a;
   }
		 }
