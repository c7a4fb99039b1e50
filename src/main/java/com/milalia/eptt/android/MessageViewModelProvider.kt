/*
 * Returns the activity's eschatFactory, read again on each call, as a ViewModelProvider.Factory.
 */
package com.milalia.eptt.android

import androidx.lifecycle.ViewModelProvider

private class MessageViewModelProvider(private val activity: PttActivity2) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.eschatFactory
}
