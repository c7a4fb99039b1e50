/*
 * Abstract d-pad activity base that adds nothing to DpadPttActivity2.
 */
package app.dpad2;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public abstract class DpadActivityBase extends DpadPttActivity2 {
}
