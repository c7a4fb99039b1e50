package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.platform.PacketBuffer;

// A blob source:
// - supplies the packet buffers that parsed blobs are stored in
// - sets a blob's type and reports the frame count of a blob
public interface BlobSource {
	/**
	 * The returned buffer's offset, length, data and flags are all overwritten by the caller.
	 */
	PacketBuffer acquireBlob();
	void setBlobType(int type, PacketBuffer buffer);
	int frameCountOf(PacketBuffer buffer);
}
