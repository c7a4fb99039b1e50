package callback;

/**
 * A callback without arguments: Kotlin's Function0 under the name the app's classes use, so a
 * Kotlin lambda can be passed where one is wanted and Java callers run it with invoke().
 */
public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
}
