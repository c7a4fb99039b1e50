package com.milalia.eptt.android.fragment

import androidx.lifecycle.LiveData

/**
 * Passes the current value of the LiveData to the action when it is not null
 */
class LiveDataValueObserver(
    private val data: LiveData<*>,
    private val action: (Any) -> Unit
) : Function1<Any?, Unit> {

    /**
     * The argument is not used; the value is read from data at call time.
     */
    override fun invoke(arg: Any?) {
        data.value?.let { nonNullValue ->
            action(nonNullValue)
        }
    }
}
