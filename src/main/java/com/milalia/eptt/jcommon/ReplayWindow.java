package com.milalia.eptt.jcommon;

/**
 * Anti-replay window over 32-bit sequence numbers.
 *
 * windowTop is the highest sequence number accepted so far. Bit n-1 of the
 * bitmap is set when windowTop - n has been accepted. Numbers at or below
 * windowBase are treated as already seen.
 */
public final class ReplayWindow {
    private int bitmap;
    private SequenceNumber windowTop;
    private SequenceNumber windowBase;

    public ReplayWindow() {
        reset(0);
    }

    /**
     * Records the given sequence number as received.
     */
    public void accept(int sequenceNumber) {
        SequenceNumber seq = new SequenceNumber(sequenceNumber);
        if (windowTop.equals(windowBase)) { // every number up to windowTop has been seen
            // With no gaps, the next number in line advances both ends together. A number at or
            // behind top is ignored.
            if (seq.equals(windowTop.next())) {
                windowBase = seq;
                windowTop = seq;
            } else if (seq.compareSequence(windowTop) <= 0) {
            } else {
                // topMinusBase counts the skipped numbers. Their low bits stay clear, and the
                // higher bits mark what is at or below base. Example: base = top = 5, accept 8: 2
                // skipped, bits 0 and 1 (7 and 6) clear, bit 2 (5) set. With 32 or more skipped,
                // everything older than top - 32 counts as seen.
                windowTop = seq;
                int topMinusBase;
                if (windowBase.compareSequence(seq) >= 0) {
                    topMinusBase = 0;
                } else {
                    topMinusBase = windowTop.minus(windowBase).getValue() - 1;
                }
                if (topMinusBase >= 32) {
                    bitmap = 0;
                    windowBase = windowTop.minus(33);
                } else {
                    bitmap = -1 << topMinusBase;
                }
            }
        } else if (seq.equals(windowTop)) {
        } else if (seq.compareSequence(windowTop) > 0) {
            // The bitmap shifts by diff and the old top gets a bit. Example: top 10 with 9 seen,
            // accept 12: bit 0 (11) clear, bit 1 (10) set, bit 2 (9) set.
            int diff = seq.minus(windowTop).getValue();
            if (diff > 32) {
                windowTop = seq;
                bitmap = 0;
                windowBase = seq.minus(33);
            } else {
                bitmap = (bitmap << 1 | 1) << diff - 1;
                windowTop = seq;
                // All 32 bits set means nothing is missing up to top, so base collapses onto top.
                if (bitmap == -1) {
                    windowBase = seq;
                } else {
                    int diff1;
                    if (windowBase.compareSequence(seq) < 0) {
                        diff1 = windowTop.minus(windowBase).getValue() - 1;
                    } else {
                        diff1 = 0;
                    }
                    if (diff1 > 32) {
                        windowBase = windowTop.minus(33);
                    }
                }
            }
        } else if (seq.compareSequence(windowBase) <= 0) {
        } else {
            // seq lies between base and top, so its bit is top - seq - 1.
            bitmap |= 1 << windowTop.minus(seq).getValue() - 1;
            if (bitmap == -1) {
                windowBase = windowTop;
            } else {
                int diff;
                if (windowBase.compareSequence(windowTop) < 0) {
                    diff = windowTop.minus(windowBase).getValue() - 1;
                } else {
                    diff = 0;
                }
                if (diff > 32) {
                    windowBase = windowTop.minus(33);
                }
            }
        }
    }

    /**
     * Starts over so that the given sequence number is the next one expected.
     */
    public void reset(int sequenceNumber) {
        // seq - 1 becomes both top and base, making seq the first acceptable number. reset(0)
        // wraps to 0xFFFFFFFF.
        windowTop = windowBase = new SequenceNumber(sequenceNumber).minus(1);
        bitmap = 0;
    }

    /**
     * Only tests the number and records nothing. accept() must follow once the packet is verified.
     */
    public boolean isAcceptable(int sequenceNumber) {
        SequenceNumber seq = new SequenceNumber(sequenceNumber);
        return seq.compareSequence(windowTop) > 0
                || seq.compareSequence(windowBase) > 0
                && !seq.equals(windowTop)
                && (bitmap & 1 << windowTop.minus(seq).getValue() - 1) == 0;
    }
}
