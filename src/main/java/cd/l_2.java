package cd;

/**
 * A function of one argument: Kotlin's Function1 under the renamed name the app's classes use.
 */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
