/*
 * Callbacks for PTT press and release, given to registerPttListener.
 */
package com.milalia.eptt.android.common;

public interface PttListener {
	void onPttPressed();
	void onPttReleased();
}
