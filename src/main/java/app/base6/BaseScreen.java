/*
 * Abstract base for screens; adds nothing to PttActivity2.
 */
package app.base6;

import com.milalia.eptt.android.PttActivity2;

public abstract class BaseScreen extends PttActivity2 {
}
