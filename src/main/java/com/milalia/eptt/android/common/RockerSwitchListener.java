/*
 * Listener type with no methods, taken by registerRockerSwitchListener.
 */
package com.milalia.eptt.android.common;

public interface RockerSwitchListener {
}
