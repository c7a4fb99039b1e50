/*
 * Declares an abstract activity base that adds nothing to BaseScreen.
 */
package app.base;

public abstract class BaseActivity extends app.base6.BaseScreen {
}
