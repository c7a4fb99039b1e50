package cd;

/**
 * A function of three arguments: Kotlin's Function3 under the renamed name the app's classes use.
 */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
