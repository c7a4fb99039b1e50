package com.milalia.eptt.core.platform;

/**
 * Each platform supplies the behaviour; callers rely only on these signatures.
 */
public abstract interface AudioStream {

	int writeAt(int pos, PacketBuffer pb);

	int available();

	int enqueue(PacketBuffer pb);

	int enqueue(PacketBuffer pb, boolean force);

	PacketBuffer readSamples(short[] pb);

	void setRange(int defaultValue, int step);

	int drop(int pos);
	
	int peek(int pos);
	
	int getCount(int pos);
	
	int getLevel(int pos);
	
	int getDelay(int pos);
	
	int getLoss(int pos);
	
	/** The voice state of a call: 1 while its voice is recorded, 2 while it is played, else 0. */
	int getFrameCount(int callId);
	
	void setListener2(int pos, MediaListener command);
	
	int getListener();
	
	PacketBuffer extract(int seq, int player);
	
	void skip(int seq);
}
