/*
 * Tracks the gid of the selected TX channel in an atomic integer and mirrors it in the default
 * shared preferences under TxChannel. Preferences are read or written only while the user is
 * unlocked. If the device is locked at construction, a receiver for ACTION_USER_UNLOCKED is
 * registered, and onUserUnlocked later reloads the gid. updateUnlockReceiver registers or
 * unregisters that receiver according to feature key 23, and the registered flag stops a second
 * registration.
 */
package com.milalia.eptt.android.domain.channels;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;
import app.messages.TimerService;
import spcc.SystemEventReceiver;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.preference.PreferenceManager;

/**
 * Keeps the TX channel gid in memory and persists it to the preferences while the device is unlocked.
 */
public final class ChannelSelection {
    private static final String TAG = "CHLTX";

    /**
     * Set only after registerReceiver succeeds and cleared only after unregisterReceiver succeeds.
     * A failed attempt leaves it unchanged, so a later call tries again.
     */
    public boolean registered;
    public final Context context;
    public final ESChatEventListener eschatEventListener;
    /**
     * Starts at -1, the same fallback readTxChannelPref returns when nothing is stored.
     */
    public final AtomicInteger txChannelGid;
    // receives the user unlocked broadcast
    public final SystemEventReceiver unlockReceiver;

    public ChannelSelection(final Context context,
                            final ESChatEventListener eschatEventListener) {
        this.context = context;
        this.eschatEventListener = eschatEventListener;
        txChannelGid = new AtomicInteger(-1);
        unlockReceiver = new SystemEventReceiver(4, this);

        com.google.gson.internal.a_2.q(TAG, "setup unlock receiver");
        ChatServiceConnection connection = ChatServiceConnection.instance;
        // The bound callback is keyed by this instance's hash code.
        ChatServiceConnection.addBoundCallback(this.hashCode(), 0, new CurrentTX$setupUnlockReceiver$1(this));

        // On a locked device the gid stays at -1 until onUserUnlocked or a setTxChannel call
        // changes it.
        if (TimerService.isUserUnlocked2(context)) {
            com.google.gson.internal.a_2.q(TAG, "read and assign TX from pref");
            syncGidWithPref();
        } else {
            com.google.gson.internal.a_2.q(TAG, "unable to read TX gid pref because device is locked");
            registerUnlockReceiver();
        }
    }

    public static final void updateUnlockReceiver(final ChannelSelection channelSelection, final Configuration configuration) {
        com.google.gson.internal.a_2.q(TAG, "determine to register unlock receiver fk=" + configuration.featureKeys[23] + ",registered=" + channelSelection.registered);
        // When the key is on, registerUnlockReceiver is a no-op if the receiver is already
        // registered. When it is off, unregistering happens only if the flag says the receiver is
        // registered.
        if (configuration.featureKeys[23]) {
            channelSelection.registerUnlockReceiver();
        } else if (channelSelection.registered) {
            com.google.gson.internal.a_2.q(TAG, "unregister unlock receiver");
            try {
                channelSelection.context.unregisterReceiver(channelSelection.unlockReceiver);
                channelSelection.registered = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Debugger.e(TAG, "unable to unregister unlock receiver", e);
            }
        }
    }

    public final int readTxChannelPref() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no gid has been stored yet.
        return sp.getInt("TxChannel", -1);
    }

    public final void registerUnlockReceiver() {
        if (!registered) {
            com.google.gson.internal.a_2.q(TAG, "register unlock receiver");
            try {
                context.registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
                registered = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Debugger.e(TAG, "unable to register unlock receiver", e);
            }
        }
    }

    /**
     * Updates the in-memory gid and, if the device is unlocked, persists it to the preferences.
     */
    /** The gid of the TX channel, or -1 while none is selected. */
    public final int getChannelId() {
        return txChannelGid.get();
    }

    public final void setTxChannel(int gid) {
        com.bumptech.glide.d_2.t("setTxPref ", gid, TAG);
        // The in-memory gid changes even on a locked device. Only the preference write is skipped
        // then, so the stored value can differ from memory until a later call made while unlocked.
        txChannelGid.set(gid);
        if (TimerService.isUserUnlocked2(context)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            int oldVal = sp.getInt("TxChannel", -1);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("TxChannel");
            editor.putInt("TxChannel", gid);
            // apply writes the remove and the new value from one editor, without waiting for the
            // write to finish.
            editor.apply();
            LocalBinder serviceHolder;
            PttService service;
            List groups;
            List.Entry entry;
            // The service chain is walked only to name the group in the log. Any link that is
            // unbound or null gives a null entry.
            if (ChatServiceConnection.bound && (serviceHolder = ChatServiceConnection.serviceCore) != null
                    && (service = serviceHolder.service.coreManager) != null && (groups = service.groups) != null) {
                entry = groups.getEntryById(gid);
            } else {
                entry = null;
            }
            Debugger.s(TAG, "storeTxChannelToPref " + (entry != null ? entry.getFullyQualifiedName() : null) + ",pref=" + oldVal);
        } else {
            Debugger.w(TAG, "unable to write TX gid to pref while device is locked");
        }
    }

    /** The user unlocked broadcast: the stored TX gid can be read now. */
    public final void onUserUnlocked() {
        syncGidWithPref();
    }

    /**
     * Overwrites memory with the stored value. Example: a gid of 12 set while locked, with 4
     * stored, becomes 4 again after unlock.
     */
    public final void syncGidWithPref() {
        final int gid = readTxChannelPref();
        Debugger.v(TAG, "syncAtomicGidWithPref " + gid + " -> " + txChannelGid.get());
        txChannelGid.set(readTxChannelPref());
    }
}
