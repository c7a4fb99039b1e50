/*
 * Predicate that is true when an audio path's device reports itself available.
 */
package com.milalia.eptt.android.domain.audiopath

internal object AudioPathCompareTo2 : (AudioPath) -> Boolean {
    override fun invoke(it: AudioPath) = it.device.available
}
