/*
 * Consumes the KeyEventData values passed to emit and dispatches them for the D-pad contact
 * screen. The configured action key goes to DpadContactFragment.handleActionKey. Vertical D-pad
 * keys and the navigate key move focus from the filter bar into the list. KEYCODE_CALL resolves a
 * callee and either starts a call through CallLauncher or shows an error toast. The checks run in
 * that order, so a navigate key equal to the action key is handled only as the action key.
 */
package app.evmelin;

import android.widget.Toast;
import app.call.ContactItem;
import keyevent.KeyEventData;
import app.keystore.Logger2;
import app.snackbar.events.CallLauncher;
import app.state.CircuitSwitchCallState;
import util.StringBuilders;

import android.content.Context;
import android.view.KeyEvent;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;
import kotlin.collections.ArraysKt;

public final class DpadKeyEventCollector implements pd.d_2 {
    /**
     * The screen whose key codes, bindings, view models and callState are read or written by every
     * branch.
     */
    public final DpadContactFragment fragment;

    public DpadKeyEventCollector(final DpadContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(final Object value, final xc.c_2 continuation) {
        final KeyEventData data = (KeyEventData) value;
        com.bumptech.glide.d_2.t("processKeyCode keyCode=", data.keyCode, "DCOF");
        final DpadContactFragment fragment = this.fragment;
        // The action key is read from the fragment's key codes on each event rather than held as a
        // fixed value.
        final int actionKey = fragment.getKeyCodes().getActionKey();
        final vc.c_2 unit = vc.c_2.a;
        final int keyCode = data.keyCode;
        // The action key is acted on only while D-pad mode is enabled; otherwise it is
        // ignored.
        if (keyCode == actionKey) {
            // With D-pad mode off, the action key does nothing and does not fall through to the
            // navigation or call branches.
            if (fragment.dpadDevice.isDpadEnabled()) {
                DpadContactFragment.handleActionKey(fragment);
            }
        } else {
            fragment.getKeyCodes();
            // verticalKey is true only for KEYCODE_DPAD_DOWN or KEYCODE_DPAD_UP. Example:
            // DPAD_LEFT gives false and then matches only if it is the configured navigate key.
            boolean verticalKey;
            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                fragment.getKeyCodes();
                verticalKey = keyCode == KeyEvent.KEYCODE_DPAD_UP;
            } else {
                verticalKey = true;
            }
            if (verticalKey || keyCode == fragment.getKeyCodes().getNavigateKey()) {
                // Focus moves to the view model's lastSelection only while the filter bar has
                // focus. The check uses the attached KeyEvent's own code, so a null event never
                // moves focus.
                if (fragment.getBinding().filterBar.hasFocus()) {
                    // The test below repeats the key check on data.event instead of data.keyCode.
                    // Example: keyCode is the navigate key while the event reports
                    // KEYCODE_DPAD_UP, and focus still moves because UP matches.
                    final KeyEvent event = data.event;
                    Debugger.v("DCOF", "dispatchKeyEvent keyCode="
                            + String.valueOf(event != null ? Integer.valueOf(event.getKeyCode()) : null));
                    Integer number = null;
                    if (event != null) {
                        number = event.getKeyCode();
                    }
                    fragment.getKeyCodes();
                    boolean moveFocus;
                    if (number != null && number.intValue() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        moveFocus = true;
                    } else {
                        fragment.getKeyCodes();
                        moveFocus = number != null && number.intValue() == KeyEvent.KEYCODE_DPAD_UP;
                    }
                    if (!moveFocus) {
                        final int navigateKey = fragment.getKeyCodes().getNavigateKey();
                        moveFocus = number != null && number.intValue() == navigateKey;
                    }
                    if (moveFocus) {
                        fragment.setContactFocus(fragment.getContactListViewModel().lastSelection);
                    }
                }
            } else {
                fragment.getKeyCodes();
                // Target order: the view model's pendingSelection, else the only selected entry
                // when exactly one is selected, else the previous fragment.callState.
                if (keyCode == KeyEvent.KEYCODE_CALL) {
                    // handled stays null when there is no context, and also when the call is
                    // allowed but the state holds no entry; both cases log the same warning.
                    Object handled = null;
                    final Context context = fragment.getContext();
                    if (context != null) {
                        ContactList.Entry entry;
                        if (fragment.getContactListViewModel().pendingSelection != null) {
                            final ContactItem selected = fragment.getContactListViewModel().pendingSelection;
                            if (selected != null) {
                                entry = selected.entry;
                            } else {
                                entry = null;
                            }
                        } else {
                            final CallViewModel viewModel = fragment.getSharedViewModel();
                            // Zero selected contacts, or more than one, give no entry, so the
                            // stored fragment.callState is used instead.
                            if (viewModel.getSelectedContacts().length == 1) {
                                entry = ArraysKt.first(viewModel
                                        .getSelectedContacts());
                            } else {
                                entry = null;
                            }
                        }
                        CircuitSwitchCallState callState;
                        // A new state pairs the entry with whether its phone number passes
                        // ListHelper.isValidNumber. It is saved on the fragment, so a later call
                        // press with nothing selected reuses it.
                        if (entry != null) {
                            final boolean validNumber = ListHelper.isValidNumber(entry.phoneNumber);
                            callState = new CircuitSwitchCallState(entry, validNumber);
                            fragment.callState = callState;
                        } else {
                            callState = fragment.callState;
                        }
                        final ContactList.Entry callee = callState.entry;
                        final StringBuilder builder = StringBuilders.start("CALL_KEYCODE:entry=",
                                callee != null ? callee.username : null, " canStartCSCall=");
                        final boolean canStartCall = callState.startCsCall;
                        Debugger.s("DCOF", builder.append(canStartCall).toString());
                        // If the state forbids the CS call, a short cs_call_error toast is shown
                        // and the event counts as handled. Otherwise the entry goes to
                        // CallLauncher with the fragment's context.
                        if (canStartCall) {
                            final ContactList.Entry target = callState.entry;
                            if (target != null) {
                                CallLauncher.startCall(target, context);
                                handled = unit;
                            }
                        } else {
                            final String s = fragment.getString(R.string.cs_call_error);
                            com.google.gson.internal.bind.a_2.j("getString(R.string.cs_call_error)", s);
                            com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, context, s);
                            handled = unit;
                        }
                    }
                    if (handled == null) {
                        Debugger.w("DCOF", "null context usage");
                    }
                }
            }
        }
        // Returns the same value on every path, whichever branch ran.
        return unit;
    }

}
