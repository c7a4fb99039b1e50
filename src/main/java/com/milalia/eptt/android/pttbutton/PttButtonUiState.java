/*
 * Enumerates the looks of the PTT button, each pairing a debug text, a label string id, a
 * background drawable id and a pressable flag. PttButtonUseCase.getUiState picks one constant from
 * the current floor state and selection type, and the getters expose the parts to whoever draws
 * the button.
 */
package com.milalia.eptt.android.pttbutton;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

import reflect.ConstructorMarker;

@Keep
public enum PttButtonUiState {
    GREY_CS_CALL("grey cs call", R.string.cs_call_active, R.drawable.ptt_button_in_call_rx, false, 8, null),
    GREY_PUSH_TO_TALK("grey idle", R.string.pushToTalk, R.drawable.ptt_button_in_call_rx, false, 8, null),
    GREEN_PUSH_TO_TALK("green idle", R.string.pushToTalk, R.drawable.ptt_button_idle, false, 8, null),
    GREEN_PUSH_TO_ALERT("green idle remote", R.string.pushToAlert, R.drawable.ptt_button_idle, false, 8, null),
    WAITING("waiting", R.string.waitForFloor, R.drawable.ptt_button_waiting_for_floor, false, 8, null),
    FLOOR_TAKEN_RELEASE("floor taken release ptt", R.string.releasePtt, R.drawable.ptt_button_in_call_rx, false, 8,
            null),
    FLOOR_TAKEN("floor taken", R.string.floorTaken, R.drawable.ptt_button_in_call_rx, false, 8, null),
    FLOOR_TAKEN_PRESSABLE("floor taken non tx", R.string.floorTaken, R.drawable.ptt_button_idle, false, 8, null),
    FLOOR_GRANTED("floor granted", R.string.releaseToStop, R.drawable.ptt_button_in_call_pressed, false, 8, null),
    /**
     * The only constant built through the four-argument constructor, so its false stays and it is
     * the one constant whose getPressable returns false.
     */
    GREY_LISTEN_ONLY("monitor only", R.string.monitor_only, R.drawable.ptt_button_in_call_rx, false),
    PUSH_TO_LISTEN("push to monitor", R.string.pushToMonitor, R.drawable.ptt_button_idle, false, 8, null);

    private final String debug;
    private final int label;
    private final int backgroundColor;
    private final boolean pressable;

    /**
     * Primary constructor; the six-argument form delegates here after resolving the pressable
     * default.
     */
    PttButtonUiState(String debug, int label, int backgroundColor, boolean pressable) {
        this.debug = debug;
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.pressable = pressable;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getDebug() {
        return debug;
    }

    public final int getLabel() {
        return label;
    }

    public final boolean getPressable() {
        return pressable;
    }

    // Mask bit 8 makes pressable default to true
    PttButtonUiState(String debug, int label, int backgroundColor, boolean pressable, int mask,
            ConstructorMarker marker) {
        // Example: FLOOR_TAKEN passes false with mask 8; 8 & 8 is 8, not 0, so pressable becomes
        // true.
        this(debug, label, backgroundColor, (mask & 8) != 0 ? true : pressable);
    }
}
