package spcc;

import com.bumptech.glide.k_2;
import com.bumptech.glide.manager.q_2;

import util.ThreadChecks;

/**
 * The decompiled library kind that stood in {@link ActionRunnable}: Glide's connectivity monitor
 * change runnable. Nothing in the app constructs it, and it uses Glide's internal classes. Kept out
 * of the build (excluded-sources.txt).
 */
public final class ActionRunnableLib implements Runnable {

    public final Object target;
    public final boolean flag;

    public ActionRunnableLib(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean isConnected = flag;
        Object connected = target;
                q_2 appActivity = (q_2)connected;
                ThreadChecks.assertMainThread();
                k_2 wakeLock = (k_2) appActivity.b;
                boolean isEnabled = wakeLock.a;
                wakeLock.a = isConnected;
                if(isEnabled != isConnected)
                    ((com.bumptech.glide.manager.b_2) wakeLock.b).a(isConnected);
    }
}
