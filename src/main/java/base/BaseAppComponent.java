package base;

import components.ComponentBase;

/**
 * Declares nothing; all behavior comes from ComponentBase.
 */
public abstract class BaseAppComponent extends ComponentBase {}
