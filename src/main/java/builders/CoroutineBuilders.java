package builders;

import app.coroutine.CoroutineJob;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The coroutine builders under the second name the app's managers call them by; AlertUtils does
 * the work (launch with its defaults bits, withContext).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static CoroutineJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return AlertUtils.launch(scope, context, start, block, defaults);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return AlertUtils.withContext(context, block, continuation);
    }
}
