/*
 * Adapts one FlowCollector to two uses, picked by branch. With 0, it forwards the first
 * FoldingFeature of each WindowLayoutInfo to the collector held in source. With any other value,
 * it runs the source lambda and cancels the target scope, which ends collection after the first
 * value.
 */
package flow

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter<T, R> internal constructor(
    private val source: Any,
    val branch: Int,
    val target: Any
) : FlowCollector<R> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: R) {
        when (branch) {
            0 -> {
                val tap = (value as WindowLayoutInfo)
                val followers = source as FlowCollector<R>
                // forward the first folding feature, if there is one
                tap.displayFeatures.firstOrNull {
                    // An info with no folding feature emits nothing.
                    it is FoldingFeature
                }
                    ?.let {
                        followers.emit(it as R)
                    }
            }
            else -> { // 1
                val h = source as () -> Unit
                h.invoke()
                Debugger.v("RXUT", "finish block")
                (target as CoroutineScope).cancel()
            }
        }
    }
}
