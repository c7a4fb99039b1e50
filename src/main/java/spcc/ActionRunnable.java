package spcc;

import com.bumptech.glide.k_2;
import com.bumptech.glide.manager.q_2;

import util.ThreadChecks;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

 public ActionRunnable(int kind, Object target, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
 }

    @Override
    public final void run() {
        int type = kind;
        boolean isConnected = flag;
        Object connected = target;
        switch (type) {
            case 0:
                SpccListener localListener = ((SpccManager)connected).listener;
                if (localListener != null) {
                    localListener.onServiceConnectionResult(isConnected);
                }
                return;
            case 1:
                q_2 appActivity = (q_2)connected;
                ThreadChecks.assertMainThread();
                k_2 wakeLock = (k_2) appActivity.b;
                boolean isEnabled = wakeLock.a;
                wakeLock.a = isConnected;
                if(isEnabled != isConnected)
                    ((com.bumptech.glide.manager.b_2) wakeLock.b).a(isConnected);
                return;
            default:
                com.bumptech.glide.d_2.s(connected);
                throw null;
        }
    }
}
