/*
 * Emits true into the use case's events; HideOfflineSnackBar emits false on the same flow.
 */
package com.milalia.eptt.android.domain.emergency

class ShowOfflineSnackBar( private val useCase: EmergencyUseCase ) {

    suspend fun run(){

        useCase.events.emit(true)

    }

}
