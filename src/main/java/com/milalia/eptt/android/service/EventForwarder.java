package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

public final class EventForwarder implements com.milalia.eptt.android.common.ServiceEventListener, com.milalia.eptt.android.common.OtherEventListener {

    public final androidx.appcompat.widget.x_2 owner;

    public EventForwarder(final androidx.appcompat.widget.x_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onOtherEventFired(final int event) {
        final PttService service = (PttService) owner.b;
        com.bumptech.glide.e_2.b(event, "otherEventFired=", "ESCMan");
        // Event 0 ends calls only if any exist. Events 10 (up) and 11 (down) turn on manual channel
        // selection, then step to the next or previous channel. Other events are only logged.
        if (event == 0) {
            if (service.callManager.hasActiveCalls()) {
                Debugger.i("ESCMan", "end all calls");
                service.callManager.endAllCalls(2, false);
            }
        } else if (event == 10) {
            service.deviceCounter.enableManualOverride();
            service.deviceCounter.channelKeyListener.onStop();
        } else if (event == 11) {
            service.deviceCounter.enableManualOverride();
            service.deviceCounter.channelKeyListener.onCancel();
        }
    }
}
