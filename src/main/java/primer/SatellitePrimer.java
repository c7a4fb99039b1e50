package primer;

import android.content.Context;
import android.os.Handler;

import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.jcommon.Debugger;

import app.inputmethod.MultiCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Primes the satellite channel before a PTT press (PttMessageHandler sets callback, endpoint,
 * port and the times, then starts thread): while the satellite state is not 0, one datagram a
 * second goes to the server's endpoint and port, until the state turns 0 or endTime passes. The
 * callback then hears, on handler, whether priming timed out.
 */
public final class SatellitePrimer {
    /** Gap between two priming datagrams, in milliseconds. */
    public static final long ATTEMPT_INTERVAL = 1000L;

    public final Context context;
    public final Handler handler;
    public Thread thread = null;
    public MultiCallback callback = null;
    public Frame endpoint = null;
    public int port = 0;
    public volatile boolean running = false;
    public long startTime = 0L;
    public long endTime = 0L;
    public long lastAttemptTime = 0L;

    public SatellitePrimer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** The body of the priming thread. */
    public final void prime() {
        boolean timedOut = true;
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            InetAddress address = InetAddress.getByAddress(endpoint.address);
            // The first datagram goes at once; lastAttemptTime was set when priming started.
            long nextAttempt = lastAttemptTime;
            while (running && System.currentTimeMillis() < endTime) {
                if (com.google.gson.internal.bind.a_2.satelliteState() == 0) {
                    timedOut = false;
                    break;
                }
                long now = System.currentTimeMillis();
                if (now >= nextAttempt) {
                    socket.send(new DatagramPacket(new byte[1], 1, address, port));
                    lastAttemptTime = now;
                    nextAttempt = now + ATTEMPT_INTERVAL;
                }
                Thread.sleep(100L);
            }
        } catch (Exception e) {
            Debugger.w("SP", "priming failed: " + e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        Debugger.i("SP", "priming done after " + (System.currentTimeMillis() - startTime) + " ms");
        running = false;
        thread = null;
        final MultiCallback done = callback;
        final boolean result = timedOut;
        handler.post(new Runnable() {
            @Override
            public void run() {
                done.onPrimingComplete(result);
            }
        });
    }
}
