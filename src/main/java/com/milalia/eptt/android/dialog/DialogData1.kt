/*
 * A shared listener object whose invocation does nothing at all.
 */
package com.milalia.eptt.android.dialog

object DialogData1 : () -> Unit { override operator fun invoke() {} }
