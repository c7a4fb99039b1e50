/*
 * Abstract component base that adds no members to ComponentBase.
 */
package app.base2;

import app.injection.ComponentBase;

public abstract class BaseAppComponent extends ComponentBase {
}
