package spcc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tasks.GroupListUseCase;

/**
 * The decompiled kind that stood in {@link SystemEventReceiver} as kind 1: a library's connectivity
 * broadcast receiver that hands each broadcast to its monitor. Nothing in the app constructs it or
 * its monitor class. Kept out of the build (excluded-sources.txt).
 */
public final class SystemEventReceiverLib extends BroadcastReceiver {

    public Object target;

    public SystemEventReceiverLib(Object target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
                ((GroupListUseCase)target).handleBroadcast();
    }
}
