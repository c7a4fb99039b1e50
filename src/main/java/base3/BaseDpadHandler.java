/*
 * Abstract subclass of DpadPttActivity2 that adds no members, so subclasses inherit its behavior
 * unchanged.
 */
package base3;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public abstract class BaseDpadHandler extends DpadPttActivity2 {

}
