/*
 * Hides the keyboard on a general group-list click; the listener must be a BaseFragment or the
 * cast throws.
 */
package com.milalia.eptt.android.adapter

import channellist.VoiceStateHandler

import com.milalia.eptt.android.di.base.BaseFragment

object GroupListItemGeneralClick: (VoiceStateHandler) -> Unit {
    override operator fun invoke(listener: VoiceStateHandler) {
        (listener as BaseFragment).hideKeyboard()
    }
}
