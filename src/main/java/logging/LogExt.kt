package logging

import com.milalia.eptt.jcommon.Debugger

/** Writes this text followed by the flag (a start result may come back untyped) as an info line under the tag. */
fun String.logWithFlag(flag: Any?, tag: String) = Debugger.i(tag, this + flag)
