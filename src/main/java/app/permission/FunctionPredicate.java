package app.permission;

import cd.l_2;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final l_2 function;

    public FunctionPredicate(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Unboxing makes a null result throw NullPointerException, and a non-Boolean result throws
        // ClassCastException.
        return (Boolean) this.function.invoke(obj);
    }
}
