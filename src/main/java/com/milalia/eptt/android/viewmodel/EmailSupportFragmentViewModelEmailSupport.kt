/*
 * Passes the support e-mail request to the use case and suspends until it returns.
 */
package com.milalia.eptt.android.viewmodel

suspend fun EmailSupportViewModel.emailSupport(emailToAddress: String, subject: String, attachments: ArrayList<String>) {
    useCase.emailSupport(emailToAddress, subject, attachments)
}
