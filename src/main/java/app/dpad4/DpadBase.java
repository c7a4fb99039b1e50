/*
 * Abstract base that adds nothing to DpadPttActivity2; subclasses inherit its behaviour unchanged.
 */
package app.dpad4;

public abstract class DpadBase extends com.milalia.eptt.android.dpad.DpadPttActivity2 {

}
