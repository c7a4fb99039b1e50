/*
 * Contract for sources that accept a RockerSwitchListener.
 */
package com.milalia.eptt.android.common;

public interface RockerSwitchRegistrar {
	void registerRockerSwitchListener(RockerSwitchListener callback);
}
