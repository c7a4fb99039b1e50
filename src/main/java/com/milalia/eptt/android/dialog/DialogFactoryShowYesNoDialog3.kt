package com.milalia.eptt.android.dialog

/**
 * Empty callback. Passing it as a listener makes that action do nothing.
 */
object DialogFactoryShowYesNoDialog3 : () -> Unit { override operator fun invoke() {} }
