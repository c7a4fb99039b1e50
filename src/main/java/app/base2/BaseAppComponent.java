package app.base2;

import components.ComponentBase;

/**
 * Abstract base for app components; adds no members.
 */
public abstract class BaseAppComponent extends ComponentBase {
}
