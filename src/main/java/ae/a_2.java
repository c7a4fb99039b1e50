package ae;

import app.coroutine.d1_2;
import builders.AlertUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** The coroutine builder launch under the name the app's scopes call; AlertUtils does the work. */
public final class a_2 {
    private a_2() {
    }

    /** Starts block in scope plus context; defaults as in AlertUtils.launch. */
    public static d1_2 D(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return AlertUtils.launch(scope, context, start, block, defaults);
    }
}
