/*
 * Adapts an Android Handler to Executor. The no-argument constructor targets the main looper
 * through a TypedHandler, and the Handler constructor selects the rejecting mode.
 */
package support.compat;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import support.os.TypedHandler;

public final class MainExecutor implements Executor {
    /** 0: reject when the handler refuses the task, otherwise post silently. */
    public final int mode;
    public final Handler handler;

    public MainExecutor() {
        this.mode = 1;
        this.handler = new TypedHandler(Looper.getMainLooper(), 2);
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // A null runnable fails here with NullPointerException before posting; post
                // returns false when, for example, the looper is quitting.
                Objects.requireNonNull(runnable);
                if (this.handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(this.handler + " is shutting down");
            default:
                this.handler.post(runnable);
                return;
        }
    }

    public MainExecutor(Handler handler) {
        this.mode = 0;
        this.handler = handler;
    }
}
