package com.milalia.eptt.jcommon;

/**
 * A 32-bit sequence number that wraps around. Two numbers are compared
 * by treating their difference as unsigned.
 */
public final class SequenceNumber implements Comparable {
    private final int value;

    public SequenceNumber(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int compareSequence(SequenceNumber sequenceNumber) {
        int otherValue = sequenceNumber.value;
        // Example: 1 minus 0xFFFFFFFF gives 2, so 1 is ahead of 0xFFFFFFFF. Numbers exactly
        // 0x80000000 apart each compare as behind the other.
        int val32 = 0xFFFFFFFF & (value - otherValue);
        if (value == otherValue) {
            return 0;
        } else {
            // unsigned val32 > 0x7FFFFFFF means this number lies behind the other one
            return Integer.compare(val32 ^ 0x80000000, 0x80000000 ^ 0x7FFFFFFF) > 0 ? -1 : 1;
        }
    }

    /**
     * 0xFFFFFFFF wraps to 0.
     */
    public SequenceNumber next() {
        return new SequenceNumber(0xFFFFFFFF & (value + 1));
    }

    public SequenceNumber minus(SequenceNumber sequenceNumber) {
        return new SequenceNumber(0xFFFFFFFF & (value - sequenceNumber.value));
    }

    public SequenceNumber minus(int amount) {
        return new SequenceNumber(0xFFFFFFFF & (value - amount));
    }

    public boolean equals(Object object) {
        return object instanceof SequenceNumber && value == ((SequenceNumber)object).value;
    }

    public int compareTo(Object object) {
        return compareSequence((SequenceNumber)object);
    }
}
