package builders;

import app.coroutine.CoroutineJob;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine builders under the names the app's classes call: launch starts block in scope and
 * withContext runs it in another context. The defaults bits say which arguments take their
 * default (1: no extra context, 2: the default start), as the callers pass them.
 */
public final class AlertUtils {
    private AlertUtils() {
    }

    /**
     * Starts block in scope, plus context. The returned job is a child of the scope's job and the
     * parent of the launched coroutine: cancelling it cancels the coroutine, and it completes
     * when the coroutine does.
     */
    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineJob job = new CoroutineJob(scope.getCoroutineContext().get(Job.Key));
        BuildersKt.launch(scope, context.plus(job), start, block);
        job.complete();
        return job;
    }

    public static CoroutineJob launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static CoroutineJob launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static CoroutineJob launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** Runs block in context, suspending the caller until it returns its result. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
