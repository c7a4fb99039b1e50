package app.fragment.listeners;

import app.events.CallFloorNotifier;
import app.events2.CallEnded;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.service.EmergencyCall;

/**
 * Moves the tab screen's pager to a page when run; TabFragment posts it so that navigation
 * happens on the main looper after what is already queued. Built on a call's notifier instead
 * (CallEventHub's call end), it tells that call's listener the call ended, with byMe in
 * smoothScroll and the end reason in position.
 */
public final class TabFragmentRunnable implements Runnable {
    public final TabFragment fragment;
    public final int position;
    public final boolean smoothScroll;
    public final CallFloorNotifier notifier;

    public TabFragmentRunnable(TabFragment fragment, int position, boolean smoothScroll) {
        this.fragment = fragment;
        this.position = position;
        this.smoothScroll = smoothScroll;
        this.notifier = null;
    }

    public TabFragmentRunnable(CallFloorNotifier notifier, boolean byMe, int reason) {
        this.fragment = null;
        this.position = reason;
        this.smoothScroll = byMe;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (notifier == null) {
            fragment.getTabBinder().viewPager.setCurrentItem(position, smoothScroll);
            return;
        }
        EmergencyCall call = notifier.call;
        CallEventListener listener = notifier.listener;
        listener.dispatchEvent(new CallEnded(call, smoothScroll, position, 0, call.getCallType(), call.isMobileOriginated()));
        // As for a dropped call, the ended call loses focus if it was the focused one.
        if (((Number) listener.focusedCallIndex.getValue()).intValue() == call.getCallId()) {
            listener.focusCall(-1, SetFocusedCallReason.ClearOnCallEnd);
        }
    }
}
