/*
 * Runs one of nine actions when expired() is called; kind picks the branch, and that branch casts
 * target to its own type. The EmergencyCall constructor fixes kind 8, while the general one
 * accepts any pair, so a target of the wrong type fails with ClassCastException only once
 * expired() runs. The branches cover callbacks, talk-burst replay, audio-path view model updates,
 * map contexts, call ending, dwell timers, channel selection, emergency call levels and init
 * failure.
 */
package app.injection;

import callback.ActionCallback;
import mapstate.MapStateListener;
import app.googlemap.state2.MapUpdateTrigger;
import app.groupchat.AudioPathViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState;
import app.navigation.InCallNavigator;
import app.state.CallManager;
import com.milalia.eptt.android.adapter.AudioPathListAdapter;
import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.model.DwellTimer;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.ChannelSelectTimerTask;
import com.milalia.eptt.android.service.ChannelSelector;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.viewmodel.CallPlaybackViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;
import kotlin.jvm.internal.Intrinsics;

/**
 * Timer whose expiry action is chosen by kind and applied to the target.
 */
public final class TimeoutAction extends AbstractServiceComponent {
    public final int kind;
    /**
     * Held as Object; each branch casts it to the type its kind expects.
     */
    public final Object target;


    public TimeoutAction(EmergencyCall call) {
        super();
        com.google.gson.internal.bind.a_2.k("call", call);
        this.kind = 8;
        this.target = call;
    }


    /**
     * No check ties kind to target's type; the first cast in expired() is where a mismatch
     * appears.
     */
    public TimeoutAction(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void expired() {

        switch (kind) {
            // Logs before invoking, so the log line appears even when the cast to ActionCallback
            // then fails.
            case 0:
                Debugger.v("ESC", "execute");
                ((ActionCallback) target).invoke();
                return;

            case 1: {
                Debugger.i("CPBUC", "playBackTimer expired");
                PlaybackUseCase listener = (PlaybackUseCase) target;
                usecase.PlaybackListener playbackListener = listener.listener;
                // With no listener the stored burst is left in place; with one, it is cleared
                // after the play attempt, even when none was stored.
                if (playbackListener != null) {
                    RecordedTalkBurst burst = listener.currentBurst;
                    if (burst != null) {
                        // The listener is cast to CallPlaybackViewModel, so any other
                        // PlaybackListener implementation throws ClassCastException here.
                        CallPlaybackViewModel calVM = (CallPlaybackViewModel) playbackListener;
                        calVM.playBurst(burst);
                    } else {
                        Debugger.w("CPBUC", "playBackTimer: no active talk burst");
                    }
                    listener.currentBurst = null;
                } else {
                    Debugger.w("CPBUC", "Skip playBackTimer: PlaybackListener is null");
                }
                return;
            }

            case 2: {
                AudioPathWidgetFragment fragment = (AudioPathWidgetFragment) target;
                AudioPathViewModel viewModel = fragment.getAudioPathViewModel();
                AudioPathListAdapter viewAdapter = fragment.viewAdapter;
                // viewAdapter is a late-initialized property; expiry before it is assigned raises
                // Kotlin's UninitializedPropertyAccessException naming it, after the view model
                // has already been fetched.
                if (viewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                    throw null;
                }
                viewModel.setActivePaths(viewAdapter.getEntries());
                return;
            }

            case 3: {
                MapStateListener callback = ((MapUpdateTrigger) target).callback;
                // With no callback nothing happens; a callback that is not a MapUseCase throws
                // ClassCastException.
                if (callback != null) {
                    MapUseCase mapUseCase = (MapUseCase) callback;
                    MapContextEnum mapContext = mapUseCase.mapContext;

                    // CURRENT_SELECTED_TX_CALL is never reapplied on expiry; any other stored
                    // context, null included, is passed to applyMapContext.
                    if (mapContext != MapContextEnum.CURRENT_SELECTED_TX_CALL) {
                        mapUseCase.applyMapContext(mapContext);
                    }
                }
                return;
            }

            case 4: {
                InCallNavigator navigation = (InCallNavigator) target;
                // getClass() throws NullPointerException if the navigator has no
                // callManagerUseCase.
                navigation.callManagerUseCase.getClass();

                // A muted microphone keeps the call open; only an unmuted call is ended on expiry.
                if (!CallManager.isMicMuted()) {
                    Debugger.i("ICSN", "overrideCallTimer endCall");
                    navigation.endCall();
                }
                return;
            }

            case 5: {
                DwellTimer timer = (DwellTimer) target;
                // State becomes EXPIRED before the owner is invoked, so the owner sees the expired
                // state when it receives the timer.
                timer.setState(DwellTimer.State.EXPIRED);
                timer.owner.invoke(timer);
                return;
            }

            // Defers the work: a ChannelSelectTimerTask wrapping this action is posted to the
            // selector host's handler and runs later on that handler's thread.
            case 6:
                ((ChannelSelector) target).host.handler.post(new ChannelSelectTimerTask(this));
                return;

            case 8: {
                EmergencyCall call = (EmergencyCall) target;

                com.bumptech.glide.e_2.P();
                // Level 16 is set only when the service is bound, its binder exists and that
                // service has a core manager; if any of these is missing, the call is left
                // unchanged.
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService core = binder.service.coreManager;

                        if (core != null) {
                            Debugger.s("CVM", "alert call ring timeout, voice=" + core.bluetoothHelper);
                            call.setLevel(16);
                        }
                    }
                }
                return;
            }

            // Reached for kind 7 and for every unlisted value, including negatives; it posts a
            // FAILED InitState to state.
            default:
                ((InitViewModel) target).state
                        .postValue(new InitState(InitViewModel.InitState.State.FAILED));
        }
    }
}
