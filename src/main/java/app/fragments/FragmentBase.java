/*
 * Abstract base with no members; extending it adds no state or behaviour.
 */
package app.fragments;

public abstract class FragmentBase {
}
