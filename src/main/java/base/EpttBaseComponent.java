/*
 * Abstract subclass of PttActivity2 that declares no members of its own.
 */
package base;

import com.milalia.eptt.android.PttActivity2;

public abstract class EpttBaseComponent extends PttActivity2 {}
