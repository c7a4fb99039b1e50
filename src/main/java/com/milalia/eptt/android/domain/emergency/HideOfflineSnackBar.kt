/*
 * Emits false into the use case's events; ShowOfflineSnackBar emits true on the same flow.
 */
package com.milalia.eptt.android.domain.emergency

class HideOfflineSnackBar( private val useCase: EmergencyUseCase ) {

    suspend fun run(){

        useCase.events.emit(false)

    }

}
