/*
 * Abstract activity base that adds nothing to PttActivity2; subclasses inherit its behavior
 * directly.
 */
package app.base3;

import com.milalia.eptt.android.PttActivity2;

public abstract class BaseController extends PttActivity2 {
}
