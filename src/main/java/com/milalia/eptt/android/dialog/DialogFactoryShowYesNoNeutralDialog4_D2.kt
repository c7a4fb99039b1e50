package com.milalia.eptt.android.dialog

/**
 * Wraps a callback and runs it once on each invocation.
 */
class DialogFactoryShowYesNoNeutralDialog4_D2(private val callback: () -> Unit) : () -> Unit {
  override operator fun invoke() {
    callback()
  }
}
