package callback;

/**
 * A callback of one argument: Kotlin's Function1 under the name the app's classes use.
 */
public interface ArgumentCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
