/*
 * Predicate matching any audio path whose key equals the captured path's key, regardless of
 * identity.
 */
package com.milalia.eptt.android.domain.audiopath

internal class AudioPathUseCaseRemovePath1(
    private val path: AudioPath,
) :
    (AudioPath) -> Boolean {
    override fun invoke(p1: AudioPath) = p1.key == path.key
}
