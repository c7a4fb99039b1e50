/*
 * Wraps a UnaryFunction as a lifecycle Observer that passes each onChanged value to invoke. The
 * wrapper also exposes that function as its delegate, and equality and hashing are based on it.
 * Two wrappers around the same function can therefore stand for each other when an observer is
 * looked up or removed.
 */
package ui.chat;

import androidx.lifecycle.Observer;

import app.kotlin.FunctionDelegate;
import functions.UnaryFunction;
import com.google.gson.internal.bind.a_2;
import reflect.FunctionDelegateProvider;

public final class FunctionObserver implements Observer, FunctionDelegateProvider {
    public final int kind;
    public final UnaryFunction function;

    public FunctionObserver(int kind, UnaryFunction function) {
        this.kind = kind;
        if (kind != 1){
            this.function = function;
        } else {
            this.function = function;
        }
    }

    /**
     * Any object that is both an Observer and a FunctionDelegateProvider counts as equal when
     * a_2.d accepts this function and the other object's delegate. kind does not affect the
     * result.
     */
    @Override
    public final boolean equals(Object obj) {
        UnaryFunction function1= this.function;
        int kind= this.kind;
        boolean bool =false;

        switch (kind) {
            case 0:
                bool = (obj instanceof Observer) && (obj instanceof FunctionDelegateProvider) && a_2.d(function1,
                        ((FunctionDelegateProvider) obj).getFunctionDelegate()) ;
                break;
            default:
                bool= ( obj instanceof Observer && ( obj instanceof FunctionDelegateProvider)) && a_2.d(function1,
                        ((FunctionDelegateProvider) obj).getFunctionDelegate()) ;
                break;
        }

        return bool;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        UnaryFunction function1;
        function1 = this.function;

        return function1;
    }

    /**
     * Hashes by the function alone, which matches equals ignoring kind.
     */
    @Override
    public final int hashCode() {
        int constant;
        UnaryFunction fun = this.function;
        int kind= this.kind;
        switch (kind){
            case 0:
                constant = fun.hashCode();
                break;
            default:
                constant = fun.hashCode();
        }

        return constant;
    }

    /**
     * Each value, null included, is passed straight to the function without any checks.
     */
    @Override
    public final void onChanged(Object obj) {
        UnaryFunction fun = this.function;
        int kind= this.kind;
        switch (kind){
            case 0:
                fun.invoke(obj);
                break;
            default:
                fun.invoke( obj);
        }

    }
}
