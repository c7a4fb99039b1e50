/*
 * Empty abstract subtype of BaseHolder that adds no members or behaviour of its own.
 */
package base4;

import app.holder.BaseHolder;

public abstract class AbstractBaseHolder extends BaseHolder {

}
