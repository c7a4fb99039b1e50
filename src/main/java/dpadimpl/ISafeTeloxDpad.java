package dpadimpl;

/** The i.safe 330 (variant 0) and Telox 320 (variant 1) keypads, which share one implementation. */
public final class ISafeTeloxDpad extends KeypadDpad {
    public final int variant;

    public ISafeTeloxDpad(int variant) {
        this.variant = variant;
    }
}
