/*
 * Abstract BaseComponent subclass that declares no members of its own.
 */
package ui.base;

import app.base6.BaseComponent;

public abstract class BaseController extends BaseComponent {
}
