/*
 * Runnable that performs a deferred action chosen by kind on target; kind 0 passes flag to an
 * SpccManager's listener as the connection result.
 */
package spcc;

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
                // For kind 0, target must be an SpccManager; the listener may be null, and then
                // nothing is reported.
                SpccListener localListener = ((SpccManager)connected).listener;
                if (localListener != null) {
                    localListener.onServiceConnectionResult(isConnected);
                }
                return;
            default:
                com.bumptech.glide.d_2.s(connected);
                throw null;
        }
    }
}
