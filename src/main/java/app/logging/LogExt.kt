package app.logging

import com.milalia.eptt.jcommon.Debugger

/** Writes "text" followed by the flag as an info line under the tag. */
fun logWithFlag(text: String, flag: Boolean, tag: String) = Debugger.i(tag, text + flag)
