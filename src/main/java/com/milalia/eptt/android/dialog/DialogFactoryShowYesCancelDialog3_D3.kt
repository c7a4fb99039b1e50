/*
 * Each invocation runs the held ActionCallback and drops its result.
 */
package com.milalia.eptt.android.dialog

import callback.ActionCallback

class DialogFactoryShowYesCancelDialog3_D3(private val callback: ActionCallback) : () -> Unit {
  override operator fun invoke() {
    callback()
  }
}
