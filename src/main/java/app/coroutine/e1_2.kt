package app.coroutine

/** A job that its owner completes or cancels, under the name the app's scopes add to their context. */
interface e1_2 : d1_2, kotlinx.coroutines.CompletableJob
