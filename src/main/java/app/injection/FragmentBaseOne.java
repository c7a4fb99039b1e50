/*
 * Abstract class with no members besides an empty public constructor.
 */
package app.injection;

public abstract class FragmentBaseOne {

    public FragmentBaseOne() {
    }
}
