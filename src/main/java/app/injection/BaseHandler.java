/*
 * An abstract type with no members; case 17 of DialogHandler.buildResult casts null to it to pick
 * a constructor overload.
 */
package app.injection;

public abstract class BaseHandler {
}
