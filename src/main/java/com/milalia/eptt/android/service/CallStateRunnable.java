/*
 * Applies one floor-control or call event, chosen by callbackType, to the shared PttState, and
 * ignores events for any call other than the selected one. End and cancel events match the call by
 * id against selectedCallIndex, falling back to lastSelectedCallIndex while nothing is selected.
 * Floor events fetch the selected call from callManager and compare it to call by reference. A
 * matching event updates floorHeld and requesting, may drop queued handler messages, and for deny,
 * revoke and idle may play a tone through the audio controller.
 */
package com.milalia.eptt.android.service;

import app.audio.VoiceAudioController;
import app.audio2.AudioPlayer;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

public final class CallStateRunnable implements Runnable {
    /**
     * Codes 0 to 7 pick a branch in run; any value outside 0 to 6 takes the floorIdle path through
     * default.
     */
    public final int callbackType;
    public final PttState state;
    /**
     * May be null, and then every branch treats the event as not for the selected call and leaves
     * state untouched.
     */
    public final EmergencyCall call;

    public CallStateRunnable(final PttState pst, final EmergencyCall c, final int callback) {
        callbackType = callback;
        state = pst;
        call = c;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        final boolean isSelectedCall;
        VoiceAudioController audio = null;
        EmergencyCall foundCall = null;

        switch (callbackType) {
            case 0:  // callEnded
                // Example: call id 3 with selectedCallIndex 3 gives true; with selectedCallIndex
                // -1 (the PttState default) and lastSelectedCallIndex 3, the reset below still
                // runs through the second clause.
                isSelectedCall = call != null && call.getCallId() == state.selectedCallIndex;
                final boolean isLastSelectedCall = call != null && call.getCallId() == state.lastSelectedCallIndex;
                Debugger.i("PTTBSM", "callEnded, isSelectedCall=" + isSelectedCall
                        + ", selectedCallIndex=" + state.selectedCallIndex
                        + ", isLastSelectedCall=" + isLastSelectedCall);

                // Only the current selected call, or the last selected call
                // with current selected not yet set.
                if (isSelectedCall || state.selectedCallIndex < 0 && isLastSelectedCall) {
                    Debugger.i("PTTBSM", "resetState");
                    // Clears both flags and removes queued messages 1 and 2, so that handler work
                    // already queued for this call does not run after it ends.
                    state.floorHeld = false;
                    state.requesting = false;
                    state.handler.removeMessages(1);
                    state.handler.removeMessages(2);
                }
                break;

            case 1:  // floorRequest
                // Comparison is by reference, so another EmergencyCall object with the same id
                // does not count as selected.
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorRequest, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    Debugger.i("PTTBSM", "resetState");
                    state.floorHeld = false;
                    state.requesting = false;
                    // Only message 1 is removed here and message 2 stays queued, unlike the end
                    // and cancel branches; requesting finishes as true.
                    state.handler.removeMessages(1);
                    state.requesting = true;
                }
                break;

            case 2:  // callCanceled
                // Same matching rule as callEnded, including the fallback to lastSelectedCallIndex
                // while selectedCallIndex is negative.
                isSelectedCall = call != null && call.getCallId() == state.selectedCallIndex;
                final boolean isLastSelectedCall2 = call != null && call.getCallId() == state.lastSelectedCallIndex;
                Debugger.i("PTTBSM", "callCanceled, isSelectedCall=" + isSelectedCall
                        + ", selectedCallIndex=" + state.selectedCallIndex
                        + ", isLastSelectedCall=" + isLastSelectedCall2);

                // Only the current selected call, or the last selected call
                // with current selected not yet set.
                if (isSelectedCall || state.selectedCallIndex < 0 && isLastSelectedCall2) {
                    Debugger.i("PTTBSM", "resetState");
                    state.floorHeld = false;
                    state.requesting = false;
                    state.handler.removeMessages(1);
                    state.handler.removeMessages(2);
                }
                break;

            case 3:  // floorTaken
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorTaken, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    // floorTaken clears only floorHeld and leaves requesting as it was.
                    state.floorHeld = false;
                }
                break;

            case 4:  // floorDeny
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorDeny, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    state.floorHeld = false;
                    state.requesting = false;
                    // The deny tone plays for the selected call without any sound-profile check,
                    // unlike the revoke and idle branches.
                    audio = state.audioController;
                    audio.playDenyTone();
                }
                break;

            case 5:  // floorGrant
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorGrant, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    // floorGrant is the only branch that sets floorHeld to true.
                    state.floorHeld = true;
                    state.requesting = false;
                }
                break;

            case 6:  // floorRevoke
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorRevoke, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    state.floorHeld = false;
                    state.requesting = false;

                    audio = state.audioController;
                    Configuration.SoundProfile profile = audio.getSoundProfile();
                    AudioPlayer player = audio.headsetPlayer;
                    // A tone needs both a headset player and the profile flag; a narrowband player
                    // gets alertTone, any other gets revokeTone, and a null tone plays nothing.
                    if (player != null && profile.playRevokeTone.use) {
                        final byte[] tone = (player.narrowband) ? audio.alertTone : audio.revokeTone;
                        if (tone != null) {
                            Debugger.i("Audio", "playing floorRevoke");
                            audio.startPlayer(audio.headsetPlayer);
                            audio.headsetPlayer.playBeep(tone, profile.toneGain.use, false);
                        }
                    }
                }
                break;

            case 7:  // floorIdle
            // Unknown codes share this branch with floorIdle.
            default:
                foundCall = state.callManager.findCallByIndex(state.selectedCallIndex);
                isSelectedCall = call != null && call == foundCall;
                Debugger.i("PTTBSM", "floorIdle, isSelectedCall=" + isSelectedCall);
                if (isSelectedCall) {
                    state.floorHeld = false;

                    audio = state.audioController;
                    Configuration.SoundProfile profile = audio.getSoundProfile();
                    AudioPlayer player = audio.headsetPlayer;
                    if (player != null && profile.playIdleTone.use) {
                        // A narrowband player gets alertToneHeadset here, not alertTone as in the
                        // revoke branch.
                        final byte[] tone = (player.narrowband) ? audio.alertToneHeadset : audio.idleTone;
                        if (tone != null) {
                            Debugger.i("Audio", "playing floorIdle");
                            audio.startPlayer(audio.headsetPlayer);
                            audio.headsetPlayer.playBeep(tone, profile.toneGain.use, false);
                        }
                    }
                }
                break;
        }
    }
}
