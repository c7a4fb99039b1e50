package functions;

/**
 * A function of one argument: Kotlin's Function1 under the name the app's classes use. It is a
 * FunctionDelegate, the function an observer wrapper hands on to and compares by.
 */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R>, app.kotlin.FunctionDelegate {
}
