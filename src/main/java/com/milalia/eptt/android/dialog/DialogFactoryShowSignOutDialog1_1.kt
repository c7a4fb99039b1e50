package com.milalia.eptt.android.dialog

/**
 * Wraps a callback and runs it once on each invocation.
 */
class DialogFactoryShowSignOutDialog1_1(private val callback: () -> Unit) : () -> Unit {
  override operator fun invoke() {
    callback()
  }
}
