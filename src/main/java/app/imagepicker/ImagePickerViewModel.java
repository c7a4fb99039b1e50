/*
 * Holds a table of loader live data for the image picker and tears it down when the view model is
 * cleared. For each entry, onCleared cancels and abandons the loader and detaches its observer.
 * The adapter is emptied only if that observer had already delivered data. It then checks that the
 * loader's listener is this same live data, unregisters it and resets the loader. Finally it nulls
 * out and zeroes the table.
 */
package app.imagepicker;

import androidx.lifecycle.ViewModel;

import com.milalia.eptt.android.adapter.ImageGalleryAdapter;
import com.milalia.eptt.android.fragment.ImagePickerFragment;

import kotlin.collections.EmptyList;

import collection.PermissionQueueUseCase;
import loader.Loader;
import loader.OnLoadCompleteListener;

public final class ImagePickerViewModel extends ViewModel {
    public final PermissionQueueUseCase loaders = new PermissionQueueUseCase();
    public boolean initialized = false;
    public static final Companion Companion = new Companion();

    @Override
    public final void onCleared() {
        super.onCleared();
        PermissionQueueUseCase loaders = this.loaders;
        int i = 0;

        for(int size = loaders.size(); i < size; ++i) {
            // Every value in the table must be a LoaderLiveData, or this cast throws.
            LoaderLiveData liveData = (LoaderLiveData) loaders.valueAt(i);
            Loader loader = liveData.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            ImagePickerLoaderObserver observer = liveData.observer;
            if (observer != null) {
                liveData.removeObserver(observer);
                // The adapter is cleared only if onChanged ran at least once.
                if (observer.loaded) {
                    ImagePickerFragment owner = (ImagePickerFragment) observer.host;
                    ImageGalleryAdapter adapter = owner.imagesAdapter;
                    adapter.images = EmptyList.INSTANCE;
                    adapter.refresh();
                }
            }
            OnLoadCompleteListener listener = loader.listener;
            // Either check throwing stops the loop, leaving later entries and the table uncleared.
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != liveData) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.listener = null;
            loader.reset();
        }

        // empty the loader table
        int count = loaders.count;
        Object[] values = loaders.values;
        // Nulling each slot drops the references to the live data, and zeroing count then leaves
        // the table empty.
        for (int j = 0; j < count; j++) {
            values[j] = null;
        }
        loaders.count = 0;
        loaders.garbage = false;
    }
}
