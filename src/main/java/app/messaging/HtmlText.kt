package app.messaging

/**
 * Message text as shown in lists: the markup tags a message summary or body may carry are dropped.
 */
object HtmlText {
    /** One markup tag, from '<' to the next '>'. */
    @JvmField
    val pattern = Regex("<[^>]*>")

    /** text without its tags; a message with no text yet (null) shows as empty. */
    @JvmStatic
    fun stripHtml(text: String?): String = text?.let { pattern.replace(it, "") } ?: ""
}
