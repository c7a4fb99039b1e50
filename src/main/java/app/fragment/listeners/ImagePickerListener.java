package app.fragment.listeners;

/**
 * A marker with no members; ImagePickerFragment keeps the screen it picks images for (a
 * MessageComposeFragment, or the activity) as its listener and hands it the picked or captured
 * images.
 */
public interface ImagePickerListener {}
