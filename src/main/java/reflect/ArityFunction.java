/*
 * Function delegate that reports how many parameters it takes.
 */
package reflect;

import app.kotlin.FunctionDelegate;

public interface ArityFunction extends FunctionDelegate {
    int getArity();
}
