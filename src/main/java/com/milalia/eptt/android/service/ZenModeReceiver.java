/*
 * Reacts to the platform's interruption-filter broadcast by reading the current filter. For each
 * registered listener whose ringer mode is normal, it pushes an implicit DND value into that
 * listener's ServiceStateManager. The receiver never adds to listeners itself, so with an empty
 * list a broadcast changes nothing.
 */
package com.milalia.eptt.android.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

/**
 * Broadcast receiver to watch for changes to the "DND" or "Zen Mode" setting
 *   in the platform.
 *   - filter determines the categories handled
 *   - listeners is the list of registered listeners
 *
 *  Current watching: INTERRUPTION_FILTER_CHANGED
 */
public final class ZenModeReceiver extends BroadcastReceiver {

    public final IntentFilter filter;
    /**
     * Iterated on every broadcast; changing the list while onReceive is looping can make the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    public final ArrayList<ServiceHolderWrapper> listeners;

    public ZenModeReceiver() {
        listeners = new ArrayList<>();
        filter = new IntentFilter();
        filter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null context or intent returns early with no changes.
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED.equals(action)) {
            final NotificationManager notificationMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager the filter can't be read, so no listener is updated.
            if (notificationMgr == null) {
                return;
            }
            for (final ServiceHolderWrapper listener : listeners) {
                // The filter is read again for each listener, and each ringer mode comes from that
                // listener's own AudioManager.
                final int filterState = notificationMgr.getCurrentInterruptionFilter();
                final ServiceStateManager holder = listener.holder;
                int ringerMode = holder.audioManager.getRingerMode();
                Debugger.i("SSSP", "Zen mode change: filter=" + filterState + ", rm=" + ringerMode);
                // With any other ringer mode, such as silent or vibrate, this listener's DND is
                // left unchanged.
                if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    switch (filterState) {
                        // Example: filter ALL with a normal ringer passes 2; priority, none and
                        // alarms all pass 0; an unknown filter value matches no case and changes
                        // nothing.
                        case NotificationManager.INTERRUPTION_FILTER_ALL:
                            holder.setImplicitDnd(2);
                            break;
                        case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                        case NotificationManager.INTERRUPTION_FILTER_NONE:
                        case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                            holder.setImplicitDnd(0);
                            break;
                    }
                }
            }
        }
    }
}
