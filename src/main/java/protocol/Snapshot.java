package protocol;

/**
 * The active and recently ended call ids that a register request reports. Both arrays stay null
 * until assigned.
 */
public final class Snapshot {
    public int[] activeCallIds;
    public long timestamp;
    public int[] endedCallIds;
}
