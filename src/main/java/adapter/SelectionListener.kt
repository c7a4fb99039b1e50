package adapter

import app.call.ContactItem

/** A screen told the contacts picked in its list: all selected ones and the last one picked. */
interface SelectionListener {
    fun onSelectionChange(selected: ArrayList<ContactItem>, lastSelected: String?)
}
