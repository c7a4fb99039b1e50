/*
 * Maps an audio path to its order, returned as a nullable comparable key.
 */
package com.milalia.eptt.android.domain.audiopath

internal object AudioPathCompareTo1 : (AudioPath) -> Comparable<*>? {
    override fun invoke(it: AudioPath): Comparable<*>? {
        return it.order
    }
}
