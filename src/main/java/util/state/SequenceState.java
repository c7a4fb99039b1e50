package util.state;

public final class SequenceState {
    /**
     * Index, last index and timestamp all start at -1.
     */
    public int index = -1;
    public int lastIndex = -1;
    public long timestamp = -1;
}
