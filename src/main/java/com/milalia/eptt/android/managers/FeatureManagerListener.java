/*
 * Reacts to feature support checks for messaging and the map by updating the registered navigation
 * view's drawer state and the flows the UI follows. featureState is a state flow of
 * CloseMessageActors that starts at false and is handed out through getCloseActorsFlow.
 * featureChannel is a separate shared flow. doFeatureSupportCheck needs featureListener to be set
 * first; without it, it only logs a warning. The scope context is the main dispatcher alone.
 */
package com.milalia.eptt.android.managers;

import builders.CoroutineBuilders;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.g_2;

import app.messaging.CloseMessageActors;

import app.navigation.FeatureCheck;
import navigation.FeatureListener;

import app.state.CoreStateAccessor;

public final class FeatureManagerListener implements CoroutineScope {

    public final CoreStateAccessor commonUseCase;
    public final NewMessageIconManager messageIconManager;
    public final ESChatEventListener eschatEventListener;

    public FeatureListener featureListener;

    public final f_2 featureChannel;
    public final g_2 featureState;
    public final g_2 featureStateFlow;

    public FeatureManagerListener(CoreStateAccessor commonUseCase,
                                  NewMessageIconManager messageIconManager,
                                  ESChatEventListener eschatEventListener) {
        this.commonUseCase = commonUseCase;
        this.messageIconManager = messageIconManager;
        this.eschatEventListener = eschatEventListener;
        this.featureState = com.google.gson.internal.bind.a_2.mutableStateFlow(new CloseMessageActors(false));
        // featureStateFlow and featureState are the same object, so getCloseActorsFlow hands out
        // the very flow that doFeatureSupportCheck updates.
        this.featureStateFlow = this.featureState;
        this.featureChannel = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    }

    /** The messaging screens follow whether their message actors must close (CloseMessageActors). */
    public final g_2<CloseMessageActors> getCloseActorsFlow() {
        return featureStateFlow;
    }

    // call 0 checks messaging, call 1 checks the map
    public static final void doFeatureSupportCheck(FeatureManagerListener listener, int call) {
        // Any call value other than 0 or 1 leaves both featureFlag false and featureKey null. No
        // branch below then matches, so such a call does nothing with a listener registered, and
        // only logs a warning without one.
        Debugger.i("FML", "featureSupported : feature support for " + call);
        boolean featureFlag = false;
        if (call == 0) {
            featureFlag = listener.commonUseCase.isFeatureFlagSet();
        } else if (call == 1) {
            featureFlag = listener.commonUseCase.isDeferredAllowed();
        }
        Feature messaging = Feature.MESSAGING;
        Feature map = Feature.MAP;
        Feature featureKey = null;
        if (call == 0) {
            featureKey = messaging;
        } else if (call == 1) {
            featureKey = map;
        }
        FeatureListener navigationView = listener.featureListener;
        if (navigationView != null) {
            if (featureKey == messaging || featureKey == map) {
                // Assumes the registered view is a ViewPagerManager; any other type throws
                // ClassCastException.
                ViewPagerManager viewManager = (ViewPagerManager) navigationView;
                Debugger.v("VPM", "featuresSupported : feature key " + featureKey + "  value is = " + featureFlag);
                FeatureCheck featureCheck;
                // Each check flag only goes from false to true: a new FeatureCheck replaces
                // drawerState and keeps the other flag. For example, a map check on (mess true,
                // map false) gives (true, true). featureFlag plays no part here, so the flag
                // records that a check ran, not its outcome.
                if (featureKey == messaging && !(featureCheck = viewManager.drawerState).messFeatureCheck) {
                    viewManager.drawerState = new FeatureCheck(true, featureCheck.mapFeatureCheck);
                } else if (featureKey == map) {
                    FeatureCheck current = viewManager.drawerState;
                    if (!current.mapFeatureCheck) {
                        viewManager.drawerState = new FeatureCheck(current.messFeatureCheck, true);
                    }
                }
                FeatureCheck updated = viewManager.drawerState;
                boolean mapChecked = updated.mapFeatureCheck;
                boolean messChecked = updated.messFeatureCheck;
                // Once either check has run, this is true on every later call, so fragment states
                // are refreshed each time and not just when a flag changes.
                if (mapChecked || messChecked) {
                    Debugger.v("VPM", "featuresSupported mapFeatureCheck=" + updated.mapFeatureCheck + " messFeatureCheck=" + messChecked);
                    viewManager.getFragmentStates(false);
                }
                // The map decision calls isDeferredAllowed again on the view manager's own
                // accessor instead of reusing featureFlag; when it is false, the map fragment
                // state is given null.
                if (featureKey == map && !viewManager.cuc.isDeferredAllowed()) {
                    Debugger.v("VPM", "featuresSupported null map fragment");
                    viewManager.mapFragmentState.h(null);
                }
            }
            if (featureKey == map) {
                // The map feature emit is launched on every map check, whether or not the map is
                // supported.
                CoroutineBuilders.launch(listener, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> FeatureManagerListenerSupportCheckKt.emitMapFeature(listener, c), 3);
            }
            if (featureKey == messaging && featureFlag) {
                NewMessageIconManager messageManager = listener.messageIconManager;
                // collectJob is launched only once; later supported messaging checks find it set
                // and do not start a second collection.
                if (messageManager.collectJob == null) {
                    messageManager.collectJob = CoroutineBuilders.launch(listener, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> NewMessageIconManagerCollectKt.collectMessages(messageManager, c), 3);
                }
            } else if (featureKey == messaging && !featureFlag) {
                // An unsupported messaging check switches the state to CloseMessageActors(true);
                // nothing in the code shown sets it back to false.
                listener.featureState.h(new CloseMessageActors(true));
            }
        } else {
            Debugger.w("FML", "featureSupported : feature listener not registered");
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // No job is added here, unlike the other managers, so launches in this scope have no
        // parent job from it.
        return Dispatchers.Main;
    }
}
