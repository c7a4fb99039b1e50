/*
 * Adapts a Kotlin one-argument function into a Predicate by unboxing its result; a null or
 * non-Boolean result throws.
 */
package app.permission;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }
}
