@file:JvmName("h_2")

package y4

import app.coroutine.CoroutineJob
import kotlinx.coroutines.CompletableJob
import kotlin.coroutines.CoroutineContext

/** A new root job (the library's Job()) for a scope's context. */
fun a(): CompletableJob = CoroutineJob(null)

/** context plus element, under the app's context name. */
fun t(context: CoroutineContext, element: CoroutineContext): xc.g_2 =
    xc.g_2.of(context.plus(element))
