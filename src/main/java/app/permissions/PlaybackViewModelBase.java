package app.permissions;

import androidx.lifecycle.ViewModel;

/**
 * Base ViewModel that calls releaseResources() when it is cleared.
 */
public abstract class PlaybackViewModelBase extends ViewModel {

    public void releaseResources() {
        // override for resource cleanup
    }

    /**
     * Subclasses overriding onCleared must call super, or releaseResources is skipped.
     */
    @Override
    public void onCleared() {
        releaseResources();
    }

}
