package com.milalia.eptt.android.domain.audiopath

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards every SDK update to the use case.
 * Collecting the shared flow never completes.
 */
internal class AudioPathUseCaseListenToSdk1(
    private val useCase: AudioPathUseCase,
) {
    /**
     * Returns Nothing, so this only exits by throwing, e.g. when the collecting coroutine is
     * cancelled.
     */
    suspend fun invoke(scope: CoroutineScope): Nothing {
        useCase.voiceEventListener.audioEvents.collect { useCase.onSdkChanged(it) }
    }
}
