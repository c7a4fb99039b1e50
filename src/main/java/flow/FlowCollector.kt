package flow

/**
 * The app's flow collector: the library's FlowCollector under the name its collectors implement.
 */
interface FlowCollector<in T> : kotlinx.coroutines.flow.FlowCollector<T>
