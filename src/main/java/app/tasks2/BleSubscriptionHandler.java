package app.tasks2;

/**
 * Hears how an asset copy (AssetStreamLoader) went: the result codes and payloads that the loader
 * posts through its executor, and that the asset was stored compressed and cannot be opened as a
 * stream.
 */
public interface BleSubscriptionHandler {
    void onResult(int code, Object payload);

    void onAssetCompressed();
}
