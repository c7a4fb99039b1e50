package cd;

/**
 * A function of no arguments: Kotlin's Function0 under the renamed name the app's classes use.
 */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
