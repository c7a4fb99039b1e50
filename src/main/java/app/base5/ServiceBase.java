/*
 * Abstract type that adds no members of its own to PttActivity2.
 */
package app.base5;

import com.milalia.eptt.android.PttActivity2;

public abstract class ServiceBase extends PttActivity2 {
}
