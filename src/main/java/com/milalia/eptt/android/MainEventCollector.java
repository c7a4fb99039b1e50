/*
 * Collects values from the activity's flows and applies them to a PttActivity2, with kind choosing
 * the handling. Kind 0 drops a cached map fragment when the map feature is not allowed. Kind 1
 * clears the emergency-active flag, and kind 2 reacts to call events with emergency snackbars.
 * Kinds 3 to 7 write a Boolean into one of the activity's screen flags through setPendingFlag. Any
 * other kind treats each value as a signal to rebuild the main screen.
 */
package com.milalia.eptt.android;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import builders.AlertUtils;

import com.bumptech.glide.GlideUtils;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.managers.Feature;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.coroutine.Dispatchers;
import app.events2.GroupCallCanceled;
import app.events2.NewCall;
import flow.FlowCollector;
import app.coroutines.debug.IoDispatcher;
import scheduling.DefaultDispatcher;
import app.state.CoreStateAccessor;
import app.kotlin.UnitValue;

/**
 * Collects one of the activity's flows; {@code kind} selects which one.
 */
public final class MainEventCollector implements FlowCollector {

    /**
     * Chooses the branch in emit and, for kinds 3 to 7, the flag that setPendingFlag writes; it is
     * set once per instance.
     */
    public final int kind;
    public final PttActivity2 activity;

    public MainEventCollector(PttActivity2 activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Maps kind to a flag: 3 and 6 both set memberScreen, 4 sets createGroupScreen, 5 sets
     * drawerOpened, and every other kind, 7 included, sets inCallScreen.
     */
    public final Object setPendingFlag(boolean z) {
        PttActivity2 activity = this.activity;
        switch (this.kind) {
            case 3:
                activity.memberScreen = z;
                break;
            case 4:
                activity.createGroupScreen = z;
                break;
            case 5:
                activity.drawerOpened = z;
                break;
            case 6:
                activity.memberScreen = z;
                break;
            default:
                activity.inCallScreen = z;
                break;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PttActivity2 activity = this.activity;
        switch (this.kind) {
            case 0:
                Feature feature = (Feature) obj;
                Debugger.i("PTT", "collectFeatureEvents feature=" + feature + " showMap=" + activity.getCommonUseCase().isDeferredAllowed());
                // Fragments are removed only for the map feature and only while deferred use is
                // disallowed; each fragment tagged "map" is removed in its own transaction.
                if (feature == Feature.MAP && !activity.getCommonUseCase().isDeferredAllowed()) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    for (Fragment mapFragment : (Iterable<Fragment>) fm.getFragments()) {
                        if (KotlinChecks.areEqual(mapFragment.getTag(), "map")) {
                            Debugger.i("PTT", "popCachedMapFragment frg=" + mapFragment + " hash=" + mapFragment.hashCode());

                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.setReorderingAllowed(true);
                            // Runs pending transactions before this removal, so the remove acts on
                            // the manager's current fragment set; commitNow then applies it at
                            // once.
                            fm.executePendingTransactions();
                            transaction.remove(mapFragment);
                            transaction.commitNow();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                EmergencyUseCase emergencyUseCase = activity.emergencyUseCase;
                // A null emergencyUseCase ends in an exception instead of a return.
                if (emergencyUseCase != null) {
                    emergencyUseCase.emgActive.setValue(Boolean.FALSE);
                    activity.dismissEmergencySnackBarIfNeeded();
                    return UnitValue.INSTANCE;
                }
                KotlinChecks.throwUninitialized("emergencyUseCase");
                throw null;
            case 2:
                CallManagerEvent event = (CallManagerEvent) obj;
                if (event instanceof NewCall) {
                    activity.dismissEmergencySnackBarIfNeeded();
                } else if (event instanceof GroupCallCanceled) {
                    GroupCallCanceled event2 = (GroupCallCanceled) event;
                    Debugger.i("PTT", "initEmergencySnackbarHandler GroupCallCanceled CER=" + event2.reason);
                    CoreStateAccessor valid = activity.getCommonUseCase();
                    // Reason 0 with no network shows the offline emergency snackbar. Reason 3 with
                    // auto-retry set and the network up instead launches the retry snackbar on the
                    // IO dispatcher. Other reasons do nothing.
                    boolean show = (event2.reason == 0 && !valid.networkUseCase.isAvailable()) ? true : false;
                    if (show) {
                        activity.showNetworkOfflineEmergencySnackBar();
                    } else {
                        if (event2.reason == 3 && event2.emergencyAutoRetry && activity.getNetworkUseCase().isAvailable()) {
                            DefaultDispatcher defaultDispatcher = Dispatchers.Default;
                            AlertUtils.launch(activity, IoDispatcher.INSTANCE, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> PttActivityShowEmgRetrySnackBar1Kt.showEmgRetrySnackBar(activity, true, c), 2);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                // The value must be a Boolean; any other type fails the cast.
                return setPendingFlag(((Boolean) obj).booleanValue());
            case 4:
                return setPendingFlag(((Boolean) obj).booleanValue());
            case 5:
                return setPendingFlag(((Boolean) obj).booleanValue());
            case 6:
                return setPendingFlag(((Boolean) obj).booleanValue());

            case 7:
                return setPendingFlag(((Boolean) obj).booleanValue());

            default:
                // The returned value is unused; isCoreActive is read statically and decides below
                // between the tab screen and activation.
                activity.getCommonUseCase();
                boolean core = CoreStateAccessor.isCoreActive();
                GlideUtils.logAppended(new StringBuilder("showMainEventFlow: permissionScreenDismissed=")
                        .append(activity.permissionScreenDismissed).append(" permissionScreenPending="), activity.startupComplete, " registered=", core, "PTT");
                activity.onConnectionStateChanged(true);
                // Both flags are reset to false on every main-event signal, after
                // onConnectionStateChanged(true) has run.
                activity.startupComplete = false;
                activity.featureReady = false;
                // The back stack is emptied first, so the tab or activation screen is shown with
                // nothing left beneath it.
                FragmentActivityExtKt.clearBackStack(activity);
                if (core) {
                    activity.showTabFragment();
                } else {
                    FragmentActivityExtKt.showActivation(activity);
                }
                return UnitValue.INSTANCE;
        }

    }
}
