/*
 * Shared ActionCallback that only returns Unit when it is invoked.
 */
package com.milalia.eptt.android.dialog

import callback.ActionCallback

object DialogFactoryShowYesCancelDialog2 : ActionCallback { override operator fun invoke(): Any = Unit }
