/*
 * Adapts an activity to a Kotlin Function0: invoking it calls reportFullyDrawn on that activity
 * and returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.b0_2;

public final class ReportFullyDrawnAction implements Function0 {
    public final b0_2 a;

    public ReportFullyDrawnAction(b0_2 activity) {
        this.a = activity;
    }

    @Override
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
