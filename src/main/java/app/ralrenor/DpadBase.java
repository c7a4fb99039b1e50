/*
 * Declares no members, so subclasses get DpadPttActivity2's behaviour unchanged.
 */
package app.ralrenor;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public abstract class DpadBase extends DpadPttActivity2 {

}
