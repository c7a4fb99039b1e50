package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * New coroutine jobs with no parent, for scopes whose coroutines are not cancelled as a group with
 * anything else; hands on to the coroutines library's Job().
 */
public final class JobFactory {

    private JobFactory() {
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }

    public static CompletableJob create() {
        return newJob();
    }
}
