/*
 * Abstract PttActivity2 subclass that declares no members of its own.
 */
package ui.base;

import com.milalia.eptt.android.PttActivity2;

public abstract class BaseScreen extends PttActivity2 {
}
