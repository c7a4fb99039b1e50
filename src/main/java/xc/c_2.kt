package xc

import kotlin.coroutines.Continuation

/**
 * The app's continuation: the library's Continuation under the name the app's flow collectors take
 * in emit. Of holds a library continuation under this name.
 */
interface c_2 : Continuation<Any?> {

    class Of(private val continuation: Continuation<Any?>) : c_2, Continuation<Any?> by continuation
}
