/*
 * Empty abstract subtype of PttActivity2; it declares nothing beyond that parent.
 */
package base4;

import com.milalia.eptt.android.PttActivity2;

public abstract class AbstractEpttBase extends PttActivity2 {
}
