package cd;

/**
 * A function of two arguments: Kotlin's Function2 under the renamed name the app's classes use.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
