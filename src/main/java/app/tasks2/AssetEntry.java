package app.tasks2;

/**
 * One entry that AssetStreamLoader has read from its asset (AssetStreamLoader.entries).
 */
public final class AssetEntry {
}
