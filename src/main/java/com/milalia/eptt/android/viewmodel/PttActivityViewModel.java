/*
 * Backs the main PTT activity with observable outputs and keeps the SDK event collectors running
 * while the view model lives. The constructor stores its dependencies, creates every LiveData,
 * joins the APW dialog queue and calls registerListeners(true). That call adds a service bind
 * callback, launches five collectors whose handles go into activeJobs, and switches the channel
 * toggle on. onCleared undoes these steps through registerListeners(false). listenersRegistered
 * guards both directions, so a repeated call in the same direction does nothing. The getWidget
 * getters return existing fields under the names the activity observes, so several fields are
 * reached under two names.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.call.CallMessageEvent;
import app.call.ErrorEvent;
import app.events2.FeatureSupportedEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

import app.permissions.PlaybackViewModelBase;

import builders.AlertUtils;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.intents.IntentEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import dispatch.Dispatcher;

import app.coroutine.Dispatchers;

import app.injection.ChatServiceConnection;

import java.util.HashSet;

import jobs.JobFactory;

import app.snackbar.events.SingleEventLiveData;

import app.coroutine.CoroutineScope;
import app.coroutine.DisposableHandle;

import app.state.ConfigHolder;
import app.state.CoreStateAccessor;
import app.state.Refreshable;

import app.kotlin.UnitValue;

public final class PttActivityViewModel extends PlaybackViewModelBase implements CoroutineScope, Refreshable {

  /** True once the fatal report went to support (email support completed). */
  public final MutableLiveData<Boolean> errorLiveData;
  /** Service and call errors; their code gates reactivation. */
  public final MutableLiveData<ErrorEvent> listEventLiveData;
  /**
   * Read by the activity through getWidgetEnabled.
   */
  public final MutableLiveData callEventLiveData;
  /**
   * List manager errors, each an ErrorEvent holding the raw code and extra text.
   */
  public final MutableLiveData<ErrorEvent> listErrorLiveData;
  /**
   * List manager results, also carried as ErrorEvent: the result code plus its name, so a value
   * here is not necessarily a failure.
   */
  public final MutableLiveData<ErrorEvent> listResultLiveData;
  /**
   * Posted true on the first refresh only, guarded by notifiedOnce.
   */
  public final SingleEventLiveData connectedEvent;
  /**
   * Set to false in the constructor so observers get a value at once.
   */
  public final MutableLiveData<Boolean> offTabNavigation;
  /**
   * Tab requests from the activity (0 contacts, 1 groups, 2 messages, 3 channels or map, 4
   * recents); the tab fragment turns each into a pager position.
   */
  public final MutableLiveData<Integer> navigateToTabEvent = new MutableLiveData<>();

  /**
   * Set when the user chose to message the parties of a call that ended; the tab screen then
   * moves to the message list.
   */
  public final MutableLiveData<CallMessageEvent> navToMessageListAfterCallEnds = new MutableLiveData<>();
  /**
   * Set when the activity re-showed a non-main screen in landscape; the tab fragment skips its
   * resume navigation once and clears it.
   */
  public boolean resumingNonMainLandScapeFrag;
  /**
   * Set when an intent asked for a tab; the tab fragment skips its resume navigation once and
   * clears it.
   */
  public boolean intentNavEvent;
  /**
   * Read by the activity through getWidgetCall.
   */
  public final SingleEventLiveData cancelEvent;
  /**
   * Emergency call steps mapped from call manager events; for example, an emergency burst cancel
   * becomes IdleEvent.
   */
  public final SingleEventLiveData callStateEvent;
  public final SingleEventLiveData closeEvent;
  public final SingleEventLiveData resetEvent;
  /**
   * Read by the activity through getWidgetVisible.
   */
  public final SingleEventLiveData finishEvent;
  /**
   * Read by the activity through getWidgetMode.
   */
  public final MutableLiveData intentLiveData;
  /**
   * Intent events, passed through unchanged by the event collector.
   */
  public final MutableLiveData intentEventLiveData;
  public final DefaultCalleeUseCase defaultCallee;
  public final ChannelHelper inCallScreenCsmToggle;
  public final CoreStateAccessor commonUseCase;
  public final ConfigHolder configurationUseCase;
  public final ESChatEventListener eschatEventListener;
  public final CallManagerEventListener callManagerEventListener;
  public final ListManagerEventListener listManagerEventListener;
  public final IntentEventListener intentEventListener;
  public final ApwManager showApwManager;
  public final Dispatcher dispatcher;
  public final FatalCrashUseCase fatalCrashUseCase;

  /**
   * Handles returned by the five launches in registerListeners. Each is disposed and the set
   * cleared on unregister, so the set is empty whenever listenersRegistered is false.
   */
  public final HashSet activeJobs; // of Jobs

  /**
   * Set true by the call event handling when an ad hoc or group call is canceled.
   */
  public boolean callWasCanceled;
  public boolean pendingFlagW;
  public boolean pendingFlagX;

  public GroupList.Entry selectedGroup;

  /**
   * Makes refresh post connectedEvent only on its first call.
   */
  public boolean notifiedOnce;

  /**
   * True between a registering and an unregistering call of registerListeners. It keeps repeated
   * calls from launching a second set of collectors or disposing twice.
   */
  public boolean listenersRegistered;

  public PttActivityViewModel(DefaultCalleeUseCase defaultCallee,
                              CoreStateAccessor commonUseCase,
                              ConfigHolder configurationUseCase,
                              ESChatEventListener eschatEventListener,
                              CallManagerEventListener callManagerEventListener,
                              ListManagerEventListener listManagerEventListener,
                              IntentEventListener intentEventListener,
                              ApwManager showApwManager,
                              Dispatcher dispatcher,
                              FatalCrashUseCase fatalCrashUseCase,
                              ChannelHelper inCallScreenCsmToggle) {

    a_2.k("defaultCallee", defaultCallee);
    a_2.k("commonUseCase", commonUseCase);
    a_2.k("configurationUseCase", configurationUseCase);
    a_2.k("eschatEventListener", eschatEventListener);
    a_2.k("callManagerEventListener", callManagerEventListener);
    a_2.k("listManagerEventListener", listManagerEventListener);
    a_2.k("intentEventListener", intentEventListener);
    a_2.k("showApwMng", showApwManager);
    a_2.k("dispatcher", dispatcher);
    a_2.k("fatalCrashUseCase", fatalCrashUseCase);
    a_2.k("inCallScreenCsmToggle", inCallScreenCsmToggle);

    this.defaultCallee = defaultCallee;
    this.commonUseCase = commonUseCase;
    this.configurationUseCase = configurationUseCase;
    this.eschatEventListener = eschatEventListener;
    this.callManagerEventListener = callManagerEventListener;
    this.listManagerEventListener = listManagerEventListener;
    this.intentEventListener = intentEventListener;
    this.showApwManager = showApwManager;
    this.dispatcher = dispatcher;
    this.fatalCrashUseCase = fatalCrashUseCase;
    this.inCallScreenCsmToggle = inCallScreenCsmToggle;

    this.errorLiveData = new MutableLiveData<>();
    this.listEventLiveData = new MutableLiveData<>();
    this.callEventLiveData = new MutableLiveData<>();
    this.listErrorLiveData = new MutableLiveData<>();
    this.listResultLiveData = new MutableLiveData<>();
    this.connectedEvent = new SingleEventLiveData();
    this.offTabNavigation = new MutableLiveData<>();

    // setValue must run on the main thread, so the view model has to be created there.
    this.offTabNavigation.setValue(false);

    this.cancelEvent = new SingleEventLiveData();
    this.callStateEvent = new SingleEventLiveData();
    this.closeEvent = new SingleEventLiveData();
    this.resetEvent = new SingleEventLiveData();
    this.finishEvent = new SingleEventLiveData();
    this.intentLiveData = new MutableLiveData();
    this.intentEventLiveData = new MutableLiveData();
    this.activeJobs = new HashSet();

    Debugger.i("PAVM", "init");

    // Paired with the unregister call in onCleared.
    this.showApwManager.apwDialogQueue.register(this);
    // Starts the collectors at construction, so events are handled before any screen asks for
    // them.
    this.registerListeners(true);
  }

  /** The expanded call widget was shown; the activity redraws the widget background. */
  public final SingleEventLiveData getWidgetVisible() {
    // Returns finishEvent itself, so anything that sets finishEvent signals this.
    return finishEvent;
  }

  /** The call widget collapsed, or channel mode went off with the configuration. */
  public final MutableLiveData getWidgetMode() {
    // Returns intentLiveData itself.
    return intentLiveData;
  }

  public final SingleEventLiveData getWidgetCall() {
    // Returns cancelEvent itself.
    return cancelEvent;
  }

  /** The configuration that decides which call widget features are on. */
  public final MutableLiveData getWidgetEnabled() {
    // Returns callEventLiveData itself.
    return callEventLiveData;
  }

  /** The service's feature support events; the activity redraws its options menu on each. */
  public final kotlinx.coroutines.flow.Flow<ESChatEvent> getFeatureEvents() {
    // Keeps only FeatureSupportedEvent items from the listener's flow; every other ES chat event
    // is dropped here.
    return kotlinx.coroutines.flow.FlowKt.filter(eschatEventListener.getEventFlow(),
        (event, continuation) -> event instanceof FeatureSupportedEvent);
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    // Recomputed on every access: the dispatcher from Dispatchers combined with a fresh
    // JobFactory.create() result, not one stored job.
    return Dispatchers.dispatcher.plus(JobFactory.create());
  }

  @Override
  public final void refresh() {
    // Fires on every refresh. Because it uses setValue, refresh must run on the main thread.
    this.resetEvent.setValue(UnitValue.INSTANCE); // empty value, the event is only a trigger
    // Only the first refresh gets past this check; later calls fire resetEvent alone.
    if (!this.notifiedOnce) {
      this.notifiedOnce = true;
      this.connectedEvent.postValue(true);
    }
  }

  // registers the event collectors once, or cancels them when unregistering
  public final void registerListeners(final boolean register) {
    HashSet jobSet = activeJobs;
    final ChannelHelper csmToggle = inCallScreenCsmToggle;

    // Registers only when not yet registered. A second register(true), or an unregister before any
    // register, does nothing.
    if (register && !this.listenersRegistered) {

      // Keyed by this instance's hashCode, the same key removeCallbacks uses on unregister, so the
      // two calls must use the same key.
      ChatServiceConnection.addBoundCallback(this.hashCode(), Integer.MAX_VALUE, () -> { new BindCallback(this).invoke(); return Unit.INSTANCE; });

      // Each launch returns a handle kept in activeJobs. The five collectors cover started, call,
      // list, intent and crash events.
      jobSet.add(AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new StartedEventCollector(this).run(c), 3));
      jobSet.add(AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new CallEventCollector(this).run(c), 3));
      jobSet.add(AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new ListEventCollector(this).run(c), 3));
      jobSet.add(AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new IntentEventCollector(this).run(c), 3));
      jobSet.add(AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new CrashEventCollector(this).run(c), 3));

      // Turned on only after the collectors are launched, and turned off again on unregister.
      csmToggle.register(true);
      listenersRegistered = true;

    } else if (!register && this.listenersRegistered) {

      // Each handle is cast to DisposableHandle here, so everything added to activeJobs must be
      // one.
      for (DisposableHandle job : (HashSet<DisposableHandle>) jobSet) {
        job.dispose(null);
      }

      // Clearing lets a later register(true) fill the set with new handles instead of keeping
      // disposed ones.
      jobSet.clear();
      csmToggle.register(false);

      // Uses the same hashCode key as the addBoundCallback call above.
      ChatServiceConnection.removeCallbacks(this.hashCode());

      listenersRegistered = false;
    }

  }

  @Override
  public final void onCleared() {
    Debugger.i("PAVM", "onCleared");
    // Leaves the APW dialog queue before the collectors are stopped.
    this.showApwManager.apwDialogQueue.unregister(this);

    // Disposes the collectors and removes the bind callback; does nothing if they were already
    // unregistered.
    this.registerListeners(false);
  }
}
