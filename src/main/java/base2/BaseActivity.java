/*
 * Abstract activity base for the base2 package, adding nothing to PttActivity2.
 */
package base2;

import com.milalia.eptt.android.PttActivity2;

public abstract class BaseActivity extends PttActivity2 {
}
