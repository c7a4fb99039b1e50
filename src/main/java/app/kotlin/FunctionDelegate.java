/*
 * Empty marker interface that function types extend; it declares no members.
 */
package app.kotlin;

public interface FunctionDelegate {
}
