/*
 * Creates a String array of the requested length for every kind, so kind has no effect; a negative
 * size throws NegativeArraySizeException.
 */
package app.filters;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final int kind;

    public StringArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int size) {
        switch (this.kind) {
            default: {
                return new String[size];
            }
            case 0: 
        }
        return new String[size];
    }
}
