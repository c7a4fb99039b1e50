/*
 * Gives access to the function delegate that an object is backed by.
 */
package reflect;

import app.kotlin.FunctionDelegate;

public interface FunctionDelegateProvider {
    FunctionDelegate getFunctionDelegate();
}
