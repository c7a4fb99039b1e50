package logging

/** Writes this text followed by the flag as an info line under the tag. */
fun String.logWithFlag(flag: Boolean, tag: String) = app.logging.logWithFlag(this, flag, tag)
