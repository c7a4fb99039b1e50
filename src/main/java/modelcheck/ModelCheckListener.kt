package modelcheck

/**
 * Told the result of the device model check: true when the model the web service reports is a
 * LINK model, false when it is another model or the service could not be reached.
 */
fun interface ModelCheckListener {
    fun onResult(isLink: Boolean)
}
