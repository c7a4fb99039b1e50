package frames

/**
 * Marks a coroutine boundary in a recovered stack trace: its simple name is the method class of
 * the artificial frame ("_COROUTINE.CoroutineFrameMarker") put between the frames of two coroutines.
 */
class CoroutineFrameMarker
