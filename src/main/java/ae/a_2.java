package ae;

import android.content.Context;
import android.net.Uri;
import kotlinx.coroutines.Job;
import builders.AlertUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Renamed helpers: the coroutine builder launch under the name the app's scopes call (AlertUtils does the work), and the picked-image check. */
public final class a_2 {
    private a_2() {
    }

    /** Starts block in scope plus context; defaults as in AlertUtils.launch. */
    public static Job D(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return AlertUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * Whether a picked image can be attached: the same check the gallery tiles make
     * (util.AlertUtils.canAccessUri); one that can't be opened gets the max image message.
     */
    public static boolean e(Context context, Uri uri) {
        return util.AlertUtils.canAccessUri(context, uri);
    }
}
