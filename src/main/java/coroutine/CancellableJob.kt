package coroutine

/** A launched coroutine's job, kept to cancel it: the library's Job under the name the app's view models hold. */
interface CancellableJob : kotlinx.coroutines.Job
