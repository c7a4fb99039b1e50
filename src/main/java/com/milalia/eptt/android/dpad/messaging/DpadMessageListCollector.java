/*
 * Reacts to values from the message list fragment's flows. A ScreenAction at ordinal 3 hides
 * mark-as-read and marks all messages read. The one at ordinal 6 clears both action flags and
 * opens a confirmation dialog tagged DELETE_ALL_MESSAGES. An up, down or centre key while the
 * message list has focus returns focus to the list item whose id is the view model's channelId.
 * Every emit returns unit.
 */
package com.milalia.eptt.android.dpad.messaging;

import android.view.KeyEvent;
import android.view.View;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

import databinding.MessageListFragBinding;

import keyevent.KeyEventData;

import app.dpad.messaging.MessListActionState;

// Type 0 collects screen actions, any other type collects key events
public final class DpadMessageListCollector implements pd.d_2 {
    public final int collectorType;
    public final DpadMessageListFragment fragment;

    public DpadMessageListCollector(DpadMessageListFragment fragment, int collectorType) {
        this.collectorType = collectorType;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, xc.c_2 continuation) {
        vc.c_2 unit = vc.c_2.a;
        Integer keyCode = null;
        DpadMessageListFragment fragment = this.fragment;
        switch (this.collectorType) {
            case 0:
                {
                    ScreenAction action = (ScreenAction) value;
                    Debugger.i("DMF", "onScreenActionClick : " + action.name());
                    int ordinal = action.ordinal();
                    // Other ordinals are ignored; only 3 and 6 change anything.
                    if (ordinal != 3) {
                        if (ordinal == 6) {
                            DpadMessageListActions messListAction = fragment.threadAdapter;
                            // Both flags are cleared before the dialog opens, so the delete and
                            // mark-as-read actions stay hidden whatever the user chooses, until
                            // the state is set again.
                            messListAction.setMessListActionState(0, 0);
                            fragment.showConfirmDialog(R.string.delete_all_title, R.string.delete_all_text,
                                    new DpadMessageListFragment$onScreenActionClicked$1(fragment), "DELETE_ALL_MESSAGES");
                        }
                    } else {
                        DpadMessageListActions messListAction = fragment.threadAdapter;
                        boolean showDelete = messListAction.messListActionState.showDelete;
                        // showDelete is carried over, so only mark-as-read disappears, and it is
                        // hidden before markAllRead runs.
                        messListAction.messListActionState = new MessListActionState(showDelete, false);
                        fragment.markAllRead();
                    }
                    return unit;
                }
            default:
                {
                    KeyEventData keyEventData = (KeyEventData) value;
                    Debugger.i("DMF", "processKeyCode keyCode=" + keyEventData.keyCode);
                    fragment.getDpadDevice();
                    int code = keyEventData.keyCode;
                    boolean isVerticalKey;
                    if (code != KeyEvent.KEYCODE_DPAD_DOWN) {
                        fragment.getDpadDevice();
                        isVerticalKey = code == KeyEvent.KEYCODE_DPAD_UP;
                    } else {
                        isVerticalKey = true;
                    }
                    // Both tests must pass; a left or right key, or any key while focus is outside
                    // messageList, falls through to unit untouched.
                    if ((isVerticalKey || code == fragment.getDpadDevice().getCenterKeyCode())
                            && fragment.getMessageBinding().messageList.hasFocus()) {
                        KeyEvent event = keyEventData.event;
                        Debugger.v("DMF",
                                "dispatchKeyEvent keyCode="
                                + String.valueOf(event != null ? Integer.valueOf(event.getKeyCode()) : null));
                        // The code is read again from the raw event: with no event attached,
                        // keyCode stays null and nothing is focused, even if keyEventData.keyCode
                        // qualified.
                        if (event != null) {
                            keyCode = event.getKeyCode();
                        }
                        fragment.getDpadDevice();
                        boolean eventIsVertical;
                        if (keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_DPAD_DOWN) {
                            fragment.getDpadDevice();
                            eventIsVertical = keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_UP;
                        } else {
                            eventIsVertical = true;
                        }
                        // Example: KEYCODE_DPAD_DOWN makes eventIsVertical true and sets
                        // shouldFocus; the centre key sets it through the second test; any other
                        // code leaves it false.
                        boolean shouldFocus = false;
                        if (!eventIsVertical) {
                            int centerKeyCode = fragment.getDpadDevice().getCenterKeyCode();
                            if (keyCode != null && keyCode.intValue() == centerKeyCode) {
                                shouldFocus = true;
                            }
                        } else {
                            shouldFocus = true;
                        }
                        // Moves focus back to the item the list was on
                        if (shouldFocus) {
                            MessageListFragBinding binding = fragment.getMessageBinding();
                            // The view model's channelId serves as a RecyclerView item id; when no
                            // laid-out holder has that id, findViewHolderForItemId gives null and
                            // nothing is focused.
                            long itemId = fragment.getMessageViewModel().channelId;
                            androidx.recyclerview.widget.h_2 viewHolder = (androidx.recyclerview.widget.h_2) binding.messageList.findViewHolderForItemId(itemId);
                            if (viewHolder != null) {
                                View itemView = viewHolder.a;
                                if (itemView != null) {
                                    itemView.requestFocus();
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
