package app.messaging3;

/**
 * Whether the message repository is loading more messages of the open conversation.
 */
public final class LoadingMoreMessages {
    public final boolean loading;

    public LoadingMoreMessages(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String toString() {
        return "LoadingMoreMessages(loading=" + loading + ")";
    }
}
