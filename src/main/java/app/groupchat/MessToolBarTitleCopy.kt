package app.groupchat

/**
 * Kotlin's copy of a toolbar title: the arguments left out keep this title's values (handed on to
 * MessToolBarTitle.copy with the mask bits of the values kept).
 */
fun MessToolBarTitle.copy(resId: Int = this.resId, string: String = this.string): MessToolBarTitle =
    MessToolBarTitle.copy(this, resId, string, 0)
