/*
 * Collects values from a flow for the playback fragment, and collectorType chooses how emit reads
 * each value. Type 0 treats values as screen actions, and one mapped action removes the playback
 * menu items with a NavigateToRecentListAction. Any other type treats values as key events and
 * turns them into forward, reverse or play/pause calls on the fragment. emit finishes at once and
 * returns the unit value without using the continuation.
 */
package com.milalia.eptt.android.dpad.playback;

import android.view.KeyEvent;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

import flow.FlowCollector;
import keyevent.KeyEventData;
import kotlin.coroutines.Continuation;
import app.kotlin.UnitValue;
import mappings.ScreenActionMappings;

public final class PlaybackEventCollector implements FlowCollector {
    /**
     * Target of every call made from emit.
     */
    public final DpadPlayBackFragment fragment;
    // 0 collects screen actions, any other value collects key events
    public final int collectorType;

    public PlaybackEventCollector(final DpadPlayBackFragment fragment, final int i) {
        this.collectorType = i;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, final Continuation continuation) {
        final UnitValue unitValue = UnitValue.INSTANCE;
        final DpadPlayBackFragment fragment = this.fragment;
        switch (collectorType) {
            case 0:
                ScreenAction action = (ScreenAction) obj;
                Debugger.i("DpadPlayFrag", " observeScreenAction screenAction = " + action);
                // Only an action whose switch-map entry is 1 does anything; every other action is
                // logged and ignored.
                if (ScreenActionMappings.$SwitchMap$com$milalia$eptt$android$navigation$ScreenAction[action.ordinal()] == 1) {
                    fragment.deletePlayBackMenuItems(new NavigateToRecentListAction(fragment));
                }
                return unitValue;
            default:
                KeyEventData keyEvent = (KeyEventData) obj;
                com.bumptech.glide.d_2.t("processKeyCode keyCode=", keyEvent.keyCode, "DpadPlayFrag");
                DpadDevice dpadDevice = fragment.dpadDevice;
                // Right is checked before left and before the device's button-2 code, so if button
                // 2 reported KEYCODE_DPAD_RIGHT (22), a press would forward instead of toggling
                // play. Key codes that match none of the three are ignored.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    fragment.forwardPlayBack();
                } else {
                    if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        fragment.reversePlayBack();
                    } else {
                        // The play/pause key comes from the device, so it is read per event and is
                        // not a fixed constant.
                        if (keyEvent.keyCode == dpadDevice.getButton2KeyCode()) {
                            fragment.playOrPausePlayBack();
                        }
                    }
                }
                return unitValue;
        }
    }
}
