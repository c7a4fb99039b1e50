package app.coroutine

/** A launched coroutine's job: the library's Job under the name the app's classes keep it by. */
interface d1_2 : kotlinx.coroutines.Job
