package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/**
 * The app's state flow: a MutableStateFlow (the library's, handed on to) with h() as its setter.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class g_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {

    fun h(value: T) {
        this.value = value
    }
}
