package callback;

import com.milalia.eptt.android.service.SelectorCallbacks;

/**
 * A result handed back on the main thread once background work is done. Kind 17 tells a
 * SelectorCallbacks that the key store is ready (PttService.createKeyStoreAsync).
 */
public final class ResultCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((SelectorCallbacks) target).onSelectionChanged();
        }
    }
}
