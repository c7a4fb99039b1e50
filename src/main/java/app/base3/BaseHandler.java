/*
 * Abstract base that adds nothing to HandlerBase; subclasses inherit its behavior directly.
 */
package app.base3;

import app.handlers.HandlerBase;

public abstract class BaseHandler extends HandlerBase {
}
