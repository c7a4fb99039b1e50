/*
 * Runs one deferred piece of work picked by an int selector, using a receiver and a payload
 * captured at construction. The three fields are final and set once, so the task can be queued and
 * run later with the same values. On run, the selector decides how both objects are cast.
 * Selectors 0–2 send list, location-manager and message-manager events to an event listener.
 * Selectors 3–4 send delivery-status events to a message listener. Selector 5 collapses and
 * reopens settings groups, selector 6 shows a toast on a freshly prepared Looper, and any other
 * value shows a toast through the default branch.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.n_2;
import android.widget.Toast;

import androidx.preference.Preference;

import app.events2.DeliveryStatusEvent;
import app.events2.ListDataEvent;
import app.events2.LocationManagerAvailableEvent;
import app.events2.MessageDeliveryStatusUpdateEvent;
import app.events2.MessageManagerAvailableEvent;
import app.messages.MessageIdentity;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.MessageDeliveryStatus;
import com.milalia.eptt.jcommon.Debugger;
import org.acra.ACRA;
import preferences.Group2;
import selection.GroupSelectionAction;
import toast.ToastPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import org.acra.ErrorReporter;

public final class DispatchTask implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;

    /**
     * The argument order (receiver, selector, payload) differs from the field order; callers must
     * pass the receiver first.
     */
    public DispatchTask(Object receiver, int value, Object data) {
        kind = value;
        target = receiver;
        payload = data;
    }

    @Override
    public void run() {
        int value = kind;
        Object data = payload;
        Object receiver = target;
        // Each case assumes a fixed pair of runtime types for receiver and payload; a selector
        // paired with the wrong objects fails with ClassCastException when run, not when
        // constructed.
        switch (value) {
            case 0:
                // The receiver is cast through BleScanCallbacks to ESChatEventListener, so it must
                // implement both.
                ESChatEventListener listListener = (ESChatEventListener) ((BleScanCallbacks) receiver);
                List list = (List) data;
                // Only a NullPointerException from send is caught and logged, so a failed list
                // delivery does not escape run; other exceptions still propagate.
                try {
                    listListener.send(new ListDataEvent(list));
                } catch (NullPointerException e) {
                    Debugger.e("EVL", "Failed to send new list", e);
                }
                return;
            case 1:
                ((ESChatEventListener) ((BleScanCallbacks) receiver)).send(new LocationManagerAvailableEvent((MediaSessionBinder) data));
                return;
            case 2:
                ((ESChatEventListener) ((BleScanCallbacks) receiver)).send(new MessageManagerAvailableEvent((MessageStore) data));
                return;
            case 3:
                // The five identity fields are copied into the update event in this order: id,
                // timestamp, status, delivered count, read count.
                MessageIdentity identity = (MessageIdentity) data;
                long messageId = identity.messageId;
                long timestamp = identity.timestamp;
                int statusCode = identity.statusCode;
                int deliveredCount = identity.deliveredCount;
                int readCount = identity.readCount;
                ((MessageManagerEventListener) ((ContextListener) receiver)).dispatchEvent(new MessageDeliveryStatusUpdateEvent(messageId, timestamp, statusCode, deliveredCount, readCount));
                return;
            case 4:
                ((MessageManagerEventListener) ((ContextListener) receiver)).dispatchEvent(new DeliveryStatusEvent((MessageDeliveryStatus) data));
                return;
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) receiver;
                String str = (String) data;
                // Open groups are gathered into a separate list before any is collapsed, so
                // setGroupExpanded runs over this snapshot rather than over openGroups itself.
                ArrayList arrayList = new ArrayList();
                for (Object openGroup : settingsFragment.openGroups) {
                    if (((Group2) openGroup).open) {
                        arrayList.add(openGroup);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Group2 group = (Group2) it.next();
                    StringBuilder closeMessage = new StringBuilder("close group ");
                    Preference preference = group.preference;
                    // A group without a preference logs as "close group null" instead of failing.
                    closeMessage.append((Object) (preference != null ? preference.getKey() : null));
                    Debugger.i("SF", closeMessage.toString());
                    settingsFragment.setGroupExpanded(group, false);
                }
                // The string payload is the key into pendingSummaries; with no entry, the method
                // only collapses groups and returns.
                Pair<Group2, String> pair = settingsFragment.pendingSummaries.get(str);
                if (pair != null) {
                    Group2 selectedGroup = pair.component1();
                    String selectedKey = pair.component2();
                    StringBuilder selectionMessage = new StringBuilder("selection under ");
                    Preference groupPreference = selectedGroup.preference;
                    selectionMessage.append((Object) (groupPreference != null ? groupPreference.getKey() : null));
                    Debugger.i("SF", selectionMessage.toString());
                    // After every open group was closed, only the group that holds the pending
                    // selection is reopened.
                    settingsFragment.setGroupExpanded(selectedGroup, true);
                    GroupSelectionAction groupSelectionAction = new GroupSelectionAction(settingsFragment, selectedKey);
                    // With no root view yet, the selection action is stored in pendingAction
                    // instead of being run; otherwise it runs immediately on this thread.
                    if (settingsFragment.rootView == null) {
                        settingsFragment.pendingAction = groupSelectionAction;
                        return;
                    } else {
                        groupSelectionAction.run();
                        return;
                    }
                }
                return;
            case 6:
                ToastPresenter toastPresenter = (ToastPresenter) receiver;
                String warning = (String) data;
                // This branch prepares a Looper on the current thread so a Toast can be built
                // there; Looper.prepare throws if the thread already has one, so the task must run
                // on a thread without a Looper.
                Looper.prepare();
                Context context = toastPresenter.context;
                // A RuntimeException from building or showing the toast is only logged as an ACRA
                // warning, and the loop below is still entered.
                try {
                    Toast.makeText(context, warning, Toast.LENGTH_LONG).show();
                } catch (RuntimeException e) {
                    ErrorReporter errorReporter = ACRA.getErrorReporter();
                    ACRA.log.w(ACRA.LOG_TAG, "Could not send crash Toast", e);
                }
                // Looper.loop blocks this thread, processing its message queue until the Looper is
                // quit.
                Looper.loop();
                return;
            default:
                // The default branch covers every selector outside 0–6 and, unlike case 6,
                // prepares no Looper, so the running thread must already have one.
                n_2 toastHost = (n_2) receiver;
                String message = (String) data;
                // The receiver's b field is cast to Context; a non-Context value there fails with
                // ClassCastException before the toast is built.
                Context hostContext = (Context) toastHost.b;
                try {
                    Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();
                    return;
                } catch (RuntimeException exception) {
                    ErrorReporter errorReporter = ACRA.getErrorReporter();
                    ACRA.log.w(ACRA.LOG_TAG, "Could not send crash Toast", exception);
                    return;
                }
        }
    }
}
