/*
 * Reports the channel chosen on a CSM accessory to a TimedCallback through the CSM library. init
 * stores the Context and calls createCsp, which builds the CSMServiceProvider and runs setup.
 * setup registers csmEventListener and, if the accessory is already connected, pushes the current
 * channel. After that, channel, connect and disconnect events reach the same callback through
 * csmEventListener. The fields ctx, csp and listener are shared by all these paths, and a null csp
 * signals that isAvailable should rebuild the provider.
 */
package com.milalia.eptt.android.common.sonim;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.milalia.eptt.android.common.ChannelSelector;
import com.milalia.eptt.android.common.TimedCallback;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP10;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP8;
import com.milalia.eptt.jcommon.Debugger;
import com.sonimtech.csmlib.CSMEventListener;
import com.sonimtech.csmlib.CSMManager;
import com.sonimtech.csmlib.CSMServiceProvider;
import com.sonimtech.spccservice.aidl.RSMInfo;

public class SonimChannelSelector extends ChannelSelector
        implements SonimSpccManager.ConnectionListener {
    private static final String TAG = "SCS";
    private TimedCallback listener = null;
    private Context ctx = null;
    /**
     * Null until createCsp succeeds. It is reset to null when creation or isAvailable throws, so
     * the next isAvailable call rebuilds it.
     */
    private CSMServiceProvider csp = null;

    // create the CSMServiceProvider and set it up
    private void createCsp() {
        // Needs init to have set ctx first. When csp already exists this does nothing, so the
        // provider and its listener registration are not duplicated.
        if (csp == null && ctx != null) {
            try {
                csp = CSMServiceProvider.get(ctx,
                        connected -> Debugger.w(TAG, "onServiceConnectionResult=" + connected));
                setup();
            } catch (Exception e) {
                Debugger.e(TAG, "Failed createCsp: " + e.toString());
                csp = null;
            }
        }
    }

    private void setup() {
        try {
            // get csm
            boolean isServiceConnected = csp.isServiceConnected();
            Debugger.i(TAG, "init, service connected=" + isServiceConnected);

            CSMManager csm = csp.get(ctx);

            if (csm != null) {
                // Voice announcement audio is switched off only when the service was not yet
                // connected; an already connected service keeps its setting.
                if (!isServiceConnected) {
                    Debugger.i(TAG, "disable audio (voice announcement)");
                    csm.setAudioEnabled(false);
                } else {
                    // If its already connected, probably our service crashed and restarted.
                    Debugger.w(TAG, "Perhaps service died and restarted?");
                }

                Debugger.i(TAG, "register csm listener");
                // Registration is repeated on every setup call, including each
                // onServiceConnectionResult.
                boolean result = csm.registerCSMEventListener(csmEventListener);
                Debugger.i(TAG, "csm registered: " + result);

                // get current channel if connected
                if (csm.isCSMConnected()) {
                    int channel = csm.getCurrentChannel();
                    Debugger.i(TAG, "got current channel=" + channel);
                    // onStart comes before onStateChanged, so the callback is started before it
                    // receives the first channel value.
                    if (listener != null) {
                        listener.onStart();
                        listener.onStateChanged(this, channel);
                    }
                } else {
                    Debugger.w(TAG, "Fail init: csm not connected");
                }
            } else {
                Debugger.w(TAG, "Fail init: csm null");
            }
        } catch (Exception e) {
            Debugger.w(TAG, "Fail init: " + e);
        }
    }

    @Override
    public int getChannel() {
        // Stays -1 when there is no provider or manager, so callers must treat a negative value as
        // "no channel".
        int currentChannel = -1;
        CSMManager csm = (csp != null) ? csp.get(ctx) : null;
        if (csm != null) {
            currentChannel = csm.getCurrentChannel();
        }
        return currentChannel;
    }

    @Override
    public void init(Context ctx) {
        Debugger.i(TAG, "init");
        this.ctx = ctx;

        createCsp();
    }

    @Override
    public boolean isAvailable() {
        // Serves as the reconnect path: an exception earlier nulled csp, so polling availability
        // recreates the provider.
        if (csp == null && ctx != null) {
            // reconnect
            createCsp();
        }

        boolean connected = false;
        try {
            CSMManager csm = (csp != null) ? csp.get(ctx) : null;
            if (csm != null) {
                if (csm.isCSMConnected()) {
                    String modelId = csm.getRSMModelID();
                    // Only the exact ID "built-in_CSK_1" or an ID ending in "02" counts as
                    // available. For example, "ABC02" gives true, while "ABC01" or a null ID gives
                    // false.
                    connected =
                            (modelId != null)
                                    && (modelId.equals("built-in_CSK_1") || modelId.endsWith("02"));

                    Debugger.v(
                            TAG,
                            "isAvailable, connected="
                                    + csm.isCSMConnected()
                                    + ", on="
                                    + csm.isCSMSwitchedOn()
                                    + ", model="
                                    + modelId);
                }
                // Also returns false when the manager exists but reports no CSM connection.
                return connected;
            } else {
                Debugger.w(TAG, "Fail isAvailable: csm null");
            }
        } catch (Exception e) {
            Debugger.e(TAG, "Exception getting SCS status. null it.");
            // Dropping the provider makes the next isAvailable call run createCsp again.
            csp = null;
        }

        Debugger.v(TAG, "isAvailable, connected=false");
        return false;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public boolean isManufacturerMatch() {
        PlatformTunables tunables = PlatformTunablesHelper.tunables();
        // Accepts only these four model tunables classes, which is narrower than the Sonim-type
        // match used by the button receiver.
        return (tunables instanceof SonimXP8)
                || (tunables instanceof SonimXP5S)
                || (tunables instanceof SonimXP5P)
                || (tunables instanceof SonimXP10);
    }

    @Override
    public boolean isSequential() {
        return true;
    }

    @Override
    public void onServiceConnectionResult(boolean connected) {
        Debugger.i(TAG, "onServiceConnectionResult");
        // Runs setup again, which registers csmEventListener once more and pushes the current
        // channel if connected.
        setup();
    }

    @Override
    public void registerChannelKeyListener(TimedCallback listener) {
        // Stored even when null, which stops further event forwarding. A non-null callback
        // immediately gets onStart and the current channel if the accessory is connected.
        this.listener = listener;
        if (listener != null) {
            Debugger.i(TAG, "registerChannelKeyListener");

            CSMManager csm = (csp != null) ? csp.get(ctx) : null;
            if (csm != null) {
                if (csm.isCSMConnected()) {
                    int channel = csm.getCurrentChannel();
                    Debugger.i(TAG, "got current channel=" + channel);
                    listener.onStart();
                    listener.onStateChanged(this, channel);
                }
            }
        }
    }

    /**
     * Forwards library events to the stored TimedCallback. Each override does its own work first
     * and then calls the superclass method.
     */
    private final CSMEventListener csmEventListener = new CSMEventListener() {
        @Override
        public void onCSMChannelChanged(int channel) {
            Debugger.w(TAG, "onCSMChannelChanged=" + channel);
            if (listener != null) {
                listener.onStateChanged(SonimChannelSelector.this, channel);
            }
            super.onCSMChannelChanged(channel);
        }

        @Override
        public void onCSMChannelOff() {
            Debugger.i(TAG, "CSMEventListener: CSM Channel Off");
            super.onCSMChannelOff();
        }

        @Override
        public void onCSMChannelOn() {
            Debugger.i(TAG, "CSMEventListener: CSM Channel On");
            super.onCSMChannelOn();
        }

        @Override
        public void onCSMConnected(RSMInfo rsmInfo) {
            // Stays -1 when no manager is available; in that case the callback is not notified at
            // all.
            int currentChannel = -1;
            CSMManager csm = (csp != null) ? csp.get(ctx) : null;
            if (csm != null) {
                currentChannel = csm.getCurrentChannel();
                e_2.b(currentChannel, "CSMEventListener: CSM Connected, current channel=", TAG);

                if (listener != null) {
                    listener.onStart();
                    listener.onStateChanged(SonimChannelSelector.this, currentChannel);
                }
            }
            super.onCSMConnected(rsmInfo);
        }

        @Override
        public void onCSMDisconnected() {
            Debugger.i(TAG, "CSMEventListener: CSM Disconnected");
            // On disconnect the callback is reset; a later onCSMConnected starts it again with
            // onStart and the current channel.
            if (listener != null) listener.onReset();
            super.onCSMDisconnected();
        }
    };
}
