/*
 * Forwards each contact list the use case's flow emits into filterInput.
 */
package com.milalia.eptt.android.viewmodel

suspend fun ContactListViewModel.emitContactList() {
    contactListUseCase.contactsFlow.collect { contactList ->
        filterInput.postValue(contactList)
    }
}
