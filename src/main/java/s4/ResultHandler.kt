package s4

/** Takes the result of a step, as an int, for a value of type T. */
fun interface ResultHandler<T> {
    fun g(result: Int)
}
