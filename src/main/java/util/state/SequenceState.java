package util.state;

public final class SequenceState {
    /**
     * Index, last index and focus (a focused item id) all start at -1.
     */
    public int index = -1;
    public int lastIndex = -1;
    public long focus = -1;
}
