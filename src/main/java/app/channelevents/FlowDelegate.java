/*
 * Wraps an upstream flow so every collector receives its items through a FilteringCollector built
 * with the argument 1.
 */
package app.channelevents;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.UnitValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowDelegate implements Flow {
    public final Flow upstream;

    public FlowDelegate(kotlinx.coroutines.flow.f_2 upstream) {
        this.upstream = upstream;
    }

    // Collects the upstream flow through a FilteringCollector wrapping the given collector.
    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        var marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        var filtered = new FilteringCollector(collector, 1);
        var result = upstream.collect(filtered, completion);
        // When upstream suspends, the suspension marker is passed back so the caller resumes
        // later; any other result becomes UnitValue.
        return result == marker ? result : UnitValue.INSTANCE;
    }
}
