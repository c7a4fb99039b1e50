package app.coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * The app's job: a CompletableJob (the library's, handed on to) that is a child of parent, or a
 * root job when parent is null.
 */
class CoroutineJob(parent: Job?) : CompletableJob by Job(parent), DisposableHandle, coroutine.CompletableCoroutineJob,
    coroutine.CancellableJob, coroutines.ParentJob
