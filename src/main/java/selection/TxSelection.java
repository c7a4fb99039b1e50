package selection;

/**
 * The TX channel selection stored in the service's preferences (selectedTxGroup,
 * selectedTxSource, selectedTxApiSource): the group id, the ordinal of the selection's source and
 * the API source that made it.
 */
public final class TxSelection {
    public final int groupId;
    public final int source;
    public final int apiSource;

    public TxSelection(int groupId, int source, int apiSource) {
        this.groupId = groupId;
        this.source = source;
        this.apiSource = apiSource;
    }
}
