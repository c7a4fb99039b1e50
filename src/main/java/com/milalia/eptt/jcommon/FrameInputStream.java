/*
 * Reads a file of length-prefixed blobs in chunks and turns them into PacketBuffers one at a time,
 * tracking the read position in sample frames. nextBlob refills the readyBlobs queue only while
 * fewer than 950 frames are pending. It then moves the head blob to historyBlobs, which is trimmed
 * to about 1000 frames. skipBackward rewinds inside that history when it can, and otherwise
 * reopens the file through reset and replays forward with skipForward, which just calls nextBlob
 * repeatedly. Every public method is synchronized on the instance, so the queues, counters and
 * carryover change under one lock.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PacketBuffer;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public final class FrameInputStream {
    private File file;
    private BufferedInputStream input;

    // Blobs parsed out but not yet returned.
    private ArrayList readyBlobs;

    // Blobs already returned, kept for skipping backward.
    private ArrayList historyBlobs;

    // The read buffer holds 100 times the size of the last parsed blob.
    private int nextReadSize = 179;
    // Partially parsed data.
    private byte[] carryover = null;

    // The interface to get the count of sample frames described by a blob.
    private BlobSource blobSource;

    // Position, history and pending amounts are counted in frames of the blobs.
    private int position = 0;
    /**
     * Sum of the flags (frame counts) of historyBlobs, so position minus historyBytes is the
     * oldest frame still held in memory.
     */
    private int historyBytes = 0;
    /**
     * Sum of the frame counts of readyBlobs; nextBlob reads more from the file only while this is
     * below 950.
     */
    private int pendingBytes = 0;

    /**
     * If the file cannot be opened, input stays null and nextBlob then returns null without
     * reading.
     */
    public FrameInputStream(File file, BlobSource blobSource) {

        DebugLogger.debug0(8, "FIS: start");

        this.file = file;
        this.blobSource = blobSource;
        readyBlobs = new ArrayList();
        historyBlobs = new ArrayList();

        try {
            DebugLogger.debug0(32, "FIS: start: file=" + file.getName() + ", len=" + file.length());
            input = new BufferedInputStream(new FileInputStream(file));
        } catch (Exception e) {
            DebugLogger.debug0(1, "FIS: Fail FileInputStream: " + e);
        }
    }

    /**
     * Bytes held in carryover are not counted, so a partial blob left at the end of the file does
     * not make this return true.
     */
    synchronized public boolean hasMore() {
        if (readyBlobs.size() > 0) {
            return true;
        } else {
            int result = -1;
            try {
                if (input != null) {
                    result = input.available();
                }
            } catch (Exception e) {
                DebugLogger.debug0(8, "FIS: Fail available: " + e);
            }
            if (result > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the counters and carryover here is what lets reset start again from frame zero.
     */
    synchronized public void close() {
        DebugLogger.debug0(8, "FIS: close");
        historyBlobs.clear();
        readyBlobs.clear();

        position = 0;
        historyBytes = 0;
        pendingBytes = 0;
        carryover = null;

        try {
            input.close();
        } catch (Exception e) {
            DebugLogger.debug0(1, "FIS: close Fail: " + e);
        } finally {
            input = null;
        }
    }

    synchronized public PacketBuffer nextBlob() throws Exception {
        DebugLogger.debug0(8, "FIS:  getNextBlob frameCount=" + position);
        DebugLogger.debug0(8, "FIS: fill, eps=" + nextReadSize + ", ffc=" + pendingBytes + ", fis=" + input);

        final int undersize = 950;
        // Fill any undersize requests.
        if (pendingBytes < undersize && input != null) {
            // The read size is 100 times the size of the last blob, header included; the first
            // read uses 179, giving 17900 bytes.
            int shreadLen = nextReadSize * 100;
            byte[] tail = new byte[shreadLen];
        	int offset = 0;

            // Bytes of an incomplete blob from the previous read go first, so its header lines up
            // at offset 0.
            if (carryover != null) {
            	System.arraycopy(carryover, 0, tail, 0, carryover.length);
            	offset = carryover.length;
                carryover = null;
            }

            // Now append more from file.
        	boolean eofReached = false;
            int len = input.read(tail, offset, shreadLen - offset);
            if (len <= 0) {
                eofReached = true;
            } else {
            	len += offset;
            }

            int remaining = len;
        	offset = 0;

            // Each blob has a 3 byte header: type, length, pad length.
            while (remaining >= 3) {
                // Header example: bytes 5, 20, 2 give type 5 with 22 bytes of data copied from
                // offset+3, and parsing moves 25 bytes on.
                int blobType = tail[offset] & 0xFF;
                int blobLen = tail[offset + 1] & 0xFF;
                int blobPadLen = tail[offset + 2] & 0xFF;
                int blobSize = blobLen + blobPadLen;
                // A size above 255 aborts the whole call with an exception, and blobs already
                // queued in this call stay in readyBlobs.
                if (blobSize > 255) {
                    throw new Exception("FrameInputStream.fill: failed len=" + blobLen + ", padLen=" + blobPadLen);
                } else if (blobLen + blobPadLen + 3 <= remaining) {

                    if (blobLen == 0) {
                        // Skip blobs that carry no data.
                        DebugLogger.debug0(2, "FIS: got a 0 length blob. Drop it");
                        offset += blobLen + blobPadLen + 3;
                        remaining -= blobLen + blobPadLen + 3;
                    } else {
                        PacketBuffer newBlob = blobSource.acquireBlob();
                        // The PacketBuffer fields are reused: offset holds the data length, length
                        // holds the pad length, and flags, set below, holds the frame count from
                        // the BlobSource.
                        newBlob.offset = blobLen;
                        newBlob.length = blobPadLen;
                        newBlob.data = new byte[blobSize];
                        System.arraycopy(tail, offset + 3, newBlob.data, 0, blobSize);
                        offset += blobLen + blobPadLen + 3;
                        remaining -= blobLen + blobPadLen + 3;

                        blobSource.setBlobType(blobType, newBlob);

                        // This frame count is the unit for all of the position, pending and
                        // history arithmetic.
                        newBlob.flags = blobSource.frameCountOf(newBlob);

                        readyBlobs.add(newBlob);

                        // The size of the last blob sets the size of the next read.
                        nextReadSize = newBlob.offset + 3 + newBlob.length;
                        pendingBytes += newBlob.flags;
                    }
                } else {
                    // Not enough bytes left for the whole blob.
                	break;
                }
             }

            // Leftover bytes are saved as carryover for the next call unless the read reported end
            // of file.
            if (remaining > 0) {
                if (eofReached) {
                    DebugLogger.debug3(2, "FIS: Yikes hit EOF and have data left over! ", offset, " < ", len);
                } else {
                    DebugLogger.debug0(8, "FIS: did not get whole packet. save for later, len=" + remaining);
                    carryover = new byte[remaining];
                    System.arraycopy(tail, offset, carryover, 0, remaining);
                }
            }
        }

        // Handing out the head blob moves its frames from pending to history and advances position
        // by the same amount.
        if (readyBlobs.size() > 0) {
            PacketBuffer tmp = (PacketBuffer) readyBlobs.get(0);
            final int blobSize = tmp.flags;

            readyBlobs.remove(0);
            historyBlobs.add(tmp);
            pendingBytes -= blobSize;
            historyBytes += blobSize;
            position += blobSize;

            // Oldest blobs are dropped until at most 1000 frames of history remain, which limits
            // how far skipBackward can rewind without reopening the file.
            while (historyBytes > 1000 && historyBlobs.size() > 0) {
                PacketBuffer t = (PacketBuffer) historyBlobs.get(0);
                historyBlobs.remove(0);
                historyBytes -= t.flags;
            }

            return tmp;
        }

        return null;
    }

    synchronized public int getPosition() {
        DebugLogger.debug0(8, "FIS: getPosition: " + position);
        return position;
    }

    // reset sets position to start.
    synchronized public boolean reset() {
        DebugLogger.debug0(8, "FIS: reset");
        // close() drops the queues, counters and carryover; if reopening fails, input is left null
        // and false is returned.
        close();
        try {
            DebugLogger.debug0(32, "FIS: reset: file=" + file.getName() + ", len=" + file.length());
            input = new BufferedInputStream(new FileInputStream(file));
        } catch (Exception e) {
            DebugLogger.debug0(1, "FIS: reset Fail new: " + e);
            return false;
        }
        return true;
    }

    synchronized public void skipBackward() throws Exception {
        // Example: at position 1200 with 800 frames of history, the oldest held frame is 400, so
        // target 700 is reached by moving blobs back out of history without touching the file.
        int target = position - 500;
        DebugLogger.debug0(8, "FIS: skipReverse by 500");
        if (target < 0) {
            if (!reset()) {
                DebugLogger.debug0(2, "FIS: skipReverse Fail reset by 500");
            }
        } else if (target < position - historyBytes) {
            if (reset()) {
                skipForward(target);
            } else {
                DebugLogger.debug0(2, "FIS: skipReverse Fail skipForward reset by 500");
            }
        } else {
            int index = historyBlobs.size() - 1;
            // Whole blobs are moved back, so position may end below target by up to one blob's
            // frame count.
            while (position > target && index >= 0) {
                PacketBuffer t = (PacketBuffer) historyBlobs.get(index);
                final int frameNum = t.flags;
                historyBlobs.remove(index);
                readyBlobs.add(0, t);
                index--;
                pendingBytes += frameNum;
                historyBytes -= frameNum;
                position -= frameNum;
            }
        }
    }

    /**
     * The do-while always consumes at least one blob, even for amount 0, and whole blobs can carry
     * position past target; false means the last nextBlob call found no blob.
     */
    synchronized public boolean skipForward(final int amount) throws Exception {
        DebugLogger.debug0(8, "FIS: skipForward by " + amount);
        int target = position + amount;

        PacketBuffer pb;
        do {
            pb = nextBlob();
        } while (position < target && pb != null);

        return pb != null;
    }
}
