/*
 * Publishes the refreshing flag on refreshFlow and suspends until emit returns.
 */
package com.milalia.eptt.android.domain

internal suspend fun DisplayNameUseCase.emitRefreshState(refreshing: Boolean) {
    refreshFlow.emit(refreshing)
}
