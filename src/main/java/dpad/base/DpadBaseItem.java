/*
 * Abstract subclass of DpadPttActivity2 that adds no members of its own.
 */
package dpad.base;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

public abstract class DpadBaseItem extends DpadPttActivity2 {}
