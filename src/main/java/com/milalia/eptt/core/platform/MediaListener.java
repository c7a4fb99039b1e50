/*
 * A media callback: short samples, PacketBuffer frames, stop, typed error text and flush.
 */
package com.milalia.eptt.core.platform;

public interface MediaListener {
	void onSamples(short[] s);

	void onFrame(PacketBuffer pb);

	void onStop();

	void onError(int type, String desc);
	
	void flush();
}
