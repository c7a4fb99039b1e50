/*
 * Builds fixed values for coroutine stack-trace handling: a synthetic stack element named after
 * CoroutineFrameMarker that carries the file and line where this object's initializer ran, two
 * class-name strings with literal fallbacks, and a flag fixed at zero.
 */
package app.coroutines.debug

import frames.CoroutineFrameMarker

public object CoroutineStackTraceConfig {
    private val ARTIFICIAL_FRAME: StackTraceElement = Exception().let { exception ->
        val simpleName = CoroutineFrameMarker::class.java.simpleName
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
    }

    /**
     * If BaseContinuationImpl cannot be loaded, the same name is used as a literal, so the value
     * does not depend on lookup succeeding.
     */
    private val BASE_CONTINUATION_NAME: String  = runCatching {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    }.getOrElse {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    private val STACK_TRACE_RECOVERY_NAME: String = runCatching {
        CoroutineStackTraceConfig::class.java.canonicalName
    }.getOrElse {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }

    @JvmField
    public val STACK_TRACE_RECOVERY_FLAG: Int = 0
}
