package protocol;

/**
 * Plain holder with public fields. Both arrays stay null until assigned.
 */
public final class Snapshot {
    public int[] indexes;
    public long timestamp;
    public int[] values;
}
