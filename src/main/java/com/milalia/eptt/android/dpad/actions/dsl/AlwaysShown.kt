/*
 * A visibility predicate that returns true on every call.
 */
package com.milalia.eptt.android.dpad.actions.dsl

class AlwaysShown : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
