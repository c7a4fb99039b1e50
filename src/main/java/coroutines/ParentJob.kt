package coroutines

/** A scope's own job, parent of the coroutines it launches: the library's CompletableJob under the app's name. */
interface ParentJob : coroutine.ParentJob
