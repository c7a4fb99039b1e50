package scope;

import kotlinx.coroutines.CompletableJob;

/**
 * The job a view model's coroutine context is built around: a new job with no parent, so its
 * coroutines are cancelled with nothing else.
 */
public final class JobHandle {
    public final CompletableJob job;

    public JobHandle(CompletableJob job) {
        this.job = job;
    }
}
