package app.coroutine

/** A launched coroutine's job, kept to cancel it: the library's Job under the name the app's classes hold. */
interface KeyBindingHandle : kotlinx.coroutines.Job
