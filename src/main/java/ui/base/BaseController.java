package ui.base;

import core.BaseComponent;

/**
 * Abstract and empty; subclasses get BaseComponent behaviour unchanged.
 */
public abstract class BaseController extends BaseComponent {
}
