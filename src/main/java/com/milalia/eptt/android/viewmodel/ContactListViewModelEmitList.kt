/*
 * Posts one given contact list into filterInput, outside any flow.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.core.common.ContactList

fun ContactListViewModel.emitList(list: ContactList) {
    filterInput.postValue(list)
}
