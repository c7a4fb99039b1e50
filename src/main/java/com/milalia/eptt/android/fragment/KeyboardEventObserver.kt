/*
 * Handles keyboard events by focusing the fragment's nameInput and asking the input method manager
 * to show the soft keyboard. Any event other than ShowKeyboardEvent is only logged.
 */
package com.milalia.eptt.android.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.milalia.eptt.jcommon.Debugger
import app.messaging.KeyboardEvent
import app.messaging.ShowKeyboardEvent

internal class KeyboardEventObserver(private val fragment: MessageComposeFragment) : (KeyboardEvent) -> Unit {
    override fun invoke(keyBoardEvents: KeyboardEvent) {
        Debugger.i("MCF", "observeKeyBoardEvent : getting the keyboard event passed in")
        with(fragment) {
            composeBinding.run {
                if (keyBoardEvents is ShowKeyboardEvent) {
                    val imm = nameInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus is requested first because showSoftInput acts on the view that
                    // currently holds input focus.
                    nameInput.requestFocus()
                    imm.showSoftInput(nameInput, 0)
                }
            }
        }
    }
}
