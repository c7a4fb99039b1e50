package android.support.v4.media.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.milalia.eptt.android.common.bluebird.BluebirdRockerSwitchReceiver;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.BluebirdRP350;
import com.milalia.eptt.android.service.ESChatBleManagerError;
import com.polidea.rxandroidble2.RxBleDevice;

import java.util.ArrayList;
import java.util.List;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;
import org.acra.sender.SendingConductor;

/**
 * A binding's table of included layouts: for each view slot that holds include tags, the
 * include names, the slots their bindings take and their layout ids. The binding base
 * (androidx.databinding.e_2.Q) hands the table on to the library's include mapping.
 */
public final class n_2 {
    /** The include names of each slot, or null for a slot with none. */
    public final String[][] layouts;
    /** The binding slots the includes of each slot take. */
    public final int[][] indexes;
    /** The layout ids of the includes of each slot. */
    public final int[][] layoutIds;

    public n_2(int bindingCount) {
        this.layouts = new String[bindingCount][];
        this.indexes = new int[bindingCount][];
        this.layoutIds = new int[bindingCount][];
        this.context = null;
        this.config = null;
    }

    /** The crash report sender (ACRA's, handed on to): the context and configuration it sends with. */
    public final Context context;
    public final CoreConfiguration config;

    public n_2(Context context, CoreConfiguration config) {
        this.layouts = null;
        this.indexes = null;
        this.layoutIds = null;
        this.context = context;
        this.config = config;
    }

    /** The configured report senders that must run in the foreground (true) or may run in a job. */
    public List<ReportSender> z(boolean foreground) {
        List<ReportSender> senders = new ArrayList<>();
        for (ReportSenderFactory factory : config.getPluginLoader().loadEnabled(config, ReportSenderFactory.class)) {
            ReportSender sender = factory.create(context, config);
            if (sender.requiresForeground() == foreground) {
                senders.add(sender);
            }
        }
        return senders;
    }

    /** The service's rocker switch registrar (kind 24): b is the context, d the receiver it registered. */
    public n_2(Context context, int kind) {
        this.layouts = null;
        this.indexes = null;
        this.layoutIds = null;
        this.context = context;
        this.config = null;
        this.b = context;
        if (kind == 24 && PlatformTunablesHelper.tunables() instanceof BluebirdRP350) {
            BluebirdRockerSwitchReceiver receiver = new BluebirdRockerSwitchReceiver();
            ContextCompat.registerReceiver(context, receiver, receiver.getIntentFilter(),
                    ContextCompat.RECEIVER_EXPORTED);
            this.d = receiver;
        }
    }

    /**
     * A BLE button error (RxBleManager to its error listener): b is the throwable, c the error
     * type, d the device it concerns (null when none). mask and marker are not kept.
     */
    public n_2(Throwable error, ESChatBleManagerError.Type type, RxBleDevice device, int mask, int marker) {
        this.layouts = null;
        this.indexes = null;
        this.layoutIds = null;
        this.context = null;
        this.config = null;
        this.b = error;
        this.c = type;
        this.d = device;
    }

    /** A BLE button error with no device. */
    public n_2(Throwable error, ESChatBleManagerError.Type type) {
        this(error, type, null, 0, 0);
    }

    /** Sends the pending reports with the senders of that mode. */
    public void G(boolean foreground, Bundle extras) {
        new SendingConductor(context, config).sendReports(foreground, extras);
    }

    /** Records the includes found in the view of slot index. */
    public void J(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }

    /**
     * A media session (androidx MediaSessionCompat, handed on to): b is its state side (s_2), c
     * the controller n_2, whose b is the controller side (i_2).
     */
    public Object b;
    public Object c;
    public Object d;

    public n_2(Context context, String tag) {
        this(new MediaSessionCompat(context, tag), null);
    }

    private n_2(MediaSessionCompat session, MediaControllerCompat controller) {
        this.layouts = null;
        this.indexes = null;
        this.layoutIds = null;
        this.context = null;
        this.config = null;
        if (session != null) {
            this.b = new s_2(session);
            this.c = new n_2(null, session.getController());
        } else {
            this.b = new i_2(controller);
        }
    }

    /** The session takes media buttons (active) or gives them up. */
    public void H(boolean active) {
        ((s_2) b).session.setActive(active);
    }

    /** The callback that the session's media buttons and transport controls go to, on handler. */
    public void I(MediaSessionCompat.Callback callback, Handler handler) {
        ((s_2) b).session.setCallback(callback, handler);
    }
}
