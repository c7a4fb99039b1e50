/*
 * Only delegates to loadPreviousMessages, adding no check or state of its own.
 */
package com.milalia.eptt.android.viewmodel

internal suspend fun MessageComposeViewModel.checkIfFirstMessageIsDisplayed() {

    loadPreviousMessages()
}
