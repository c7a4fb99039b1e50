/*
 * Turns channel-key broadcasts into calls on the registered TimedCallback: next goes to onStop,
 * previous to onCancel, and select with a channel number to onStateChanged. getIntentFilter
 * supplies the three actions for registration. Each broadcast marks the source available and
 * records whether the last key stepped or selected directly, which isInfinite and isSequential
 * report.
 */
package com.milalia.eptt.android.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SiyataSD7;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelKeyReceiver extends IntentChannelSelector
{
    public TimedCallback channelKeyListener;
    public final IntentFilter intentFilter;
    /**
     * True after next or previous and false after select; it starts true.
     */
    public boolean infinite;
    /**
     * Starts true only on SiyataSD7 tunables; elsewhere it turns true with the first channel
     * broadcast.
     */
    public boolean available;

    public ChannelKeyReceiver()
    {
        channelKeyListener = null;
        infinite = true;
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CHANNEL.next");
        intentFilter.addAction("android.intent.action.CHANNEL.prev");
        intentFilter.addAction("android.intent.action.CHANNEL.select");
        if (PlatformTunablesHelper.tunables() instanceof SiyataSD7) {
            available = true;
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        Debugger.i("ECKR", "Broadcast received: " + intent.getAction());
        final String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.intent.action.CHANNEL.next":
                    available = true;
                    infinite = true;
                    if (channelKeyListener != null) {
                        channelKeyListener.onStop();
                    }
                    break;
                case "android.intent.action.CHANNEL.prev":
                    available = true;
                    infinite = true;
                    if (channelKeyListener != null) {
                        channelKeyListener.onCancel();
                    }
                    break;
                case "android.intent.action.CHANNEL.select":
                    available = true;
                    infinite = false;
                    // A missing extra reads as -1, so a select with no number or a negative one
                    // still updates the flags but notifies nobody.
                    final int channelNumber = intent.getIntExtra("android.intent.extra.CHANNEL_NUMBER", -1);
                    if (channelNumber >= 0) {
                        if (channelKeyListener != null) {
                            channelKeyListener.onStateChanged(this, channelNumber);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final boolean isSequential()
    {
        // Always the opposite of isInfinite: after a select, isInfinite is false and isSequential
        // true.
        return !infinite;
    }

    @Override
    public final boolean isInfinite()
    {
        return infinite;
    }

    @Override
    public final boolean isManufacturerMatch()
    {
        return true;
    }

    @Override
    public final boolean isAvailable()
    {
        return available;
    }

    @Override
    public final int getChannel()
    {
        return -1;
    }

    @Override
    public final void registerChannelKeyListener(final TimedCallback callback)
    {
        channelKeyListener = callback;
    }

    @Override
    public final IntentFilter getIntentFilter()
    {
        return intentFilter;
    }

}
