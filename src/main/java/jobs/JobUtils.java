package jobs;

import app.coroutine.CoroutineJob;
import coroutines.ParentJob;
import kotlin.coroutines.CoroutineContext;

/** Jobs and contexts for the app's scopes; the coroutines library does the work. */
public final class JobUtils {

    private JobUtils() {
    }

    /** A new job with no parent (the library's Job()). */
    public static ParentJob newParentJob() {
        return new CoroutineJob(null);
    }

    /** context plus element. */
    public static CoroutineContext combine(CoroutineContext context, CoroutineContext element) {
        return context.plus(element);
    }
}
