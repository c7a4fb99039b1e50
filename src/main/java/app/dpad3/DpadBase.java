/*
 * Abstract activity base with no members; subclasses get all behavior from DpadPttActivity2.
 */
package app.dpad3;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public abstract class DpadBase extends DpadPttActivity2 {

}
