/*
 * Abstract subclass of ComponentBase that declares no members of its own.
 */
package base;

import app.injection.ComponentBase;

public abstract class BaseAppComponent extends ComponentBase {}
