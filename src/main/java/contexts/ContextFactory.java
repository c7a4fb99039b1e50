package contexts;

import jobs.JobFactory;

import kotlin.coroutines.CoroutineContext;

import scope.JobHandle;

/** Builds a scope's coroutine context: a new job with no parent, joined with a dispatcher. */
public final class ContextFactory {

    private ContextFactory() {
    }

    public static JobHandle newJob() {
        return new JobHandle(JobFactory.newJob());
    }

    public static CoroutineContext combine(JobHandle job, CoroutineContext dispatcher) {
        return job.job.plus(dispatcher);
    }
}
