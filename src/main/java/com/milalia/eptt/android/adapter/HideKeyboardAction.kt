/*
 * Singleton callback that hides the soft keyboard for the BaseFragment passed in.
 */
package com.milalia.eptt.android.adapter

import com.milalia.eptt.android.di.base.BaseFragment

object HideKeyboardAction : (Any) -> Unit {
    override fun invoke(p1: Any) {
        (p1 as BaseFragment).hideKeyboard()
    }
}
