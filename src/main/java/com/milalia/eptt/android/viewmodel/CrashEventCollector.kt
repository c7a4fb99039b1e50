/*
 * Suspends while collecting fatal crash states, passing each to PttEventCollector with the value
 * 4.
 */
package com.milalia.eptt.android.viewmodel

class CrashEventCollector(private val viewModel: PttActivityViewModel) {
    suspend fun run() {
        viewModel.fatalCrashUseCase.fatalCrashState.collect(PttEventCollector(viewModel, 4))
    }
}
