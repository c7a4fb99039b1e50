/*
 * Receives a loader's Cursor for the image picker fragment and turns it into the gallery's list of
 * image URIs. Each change hides the progress view and sets the empty message. A non-null cursor is
 * then scanned into MediaStore image URIs, capped by the fragment's flags, and the list is handed
 * to the fragment's adapter. The empty text shows only when no image was found. The loaded flag is
 * later read by ImagePickerViewModel.onCleared to decide whether the adapter must be emptied.
 */
package app.imagepicker;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.MessageComposeBaseBinding;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.adapter.ImageGalleryAdapter;
import com.milalia.eptt.android.fragment.ImagePickerFragment;

import java.util.ArrayList;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

public final class ImagePickerLoaderObserver implements Observer {

    public final Loader loader;

    public final LoaderCallbacks host;

    public boolean loaded = false;

    public ImagePickerLoaderObserver(Loader loader, LoaderCallbacks host) {
        this.loader = loader;
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        // The host must be an ImagePickerFragment, or this cast throws ClassCastException.
        ImagePickerFragment owner = (ImagePickerFragment)host;
        Cursor data = (Cursor) o;

        MessageComposeBaseBinding binding = owner.imagePickerBinding;
        View progress = binding.loadingProgress;
        progress.setVisibility(View.GONE);
        owner.imagePickerBinding.emptyText.setText(owner.emptyMessage);
        // A null cursor leaves the adapter as it was, but loaded is still set below.
        if (data != null) {
            int idColumn = data.getColumnIndex("_id");
            int sizeColumn = data.getColumnIndex("_size");
            ArrayList<Uri> images = new ArrayList<>();
            PlatformFlags flags = owner.getFlags();
            // The size check runs before moveToNext, so the cursor does not move past the cap;
            // with maxImageCount 3 the loop stops after the third add.
            while (images.size() < flags.maxImageCount && data.moveToNext()) {
                long id = data.getLong(idColumn);
                // rows without a size are skipped
                if (data.getString(sizeColumn) == null) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                images.add(uri);
            }
            // Puts the cursor back on its first row once the scan is done.
            data.moveToFirst();
            ImageGalleryAdapter adapter = owner.imagesAdapter;
            adapter.imageUris = images;
            adapter.refresh();
            View empty = owner.imagePickerBinding.emptyText;
            // Zero collected images, for example when every row lacked a size, shows the empty
            // message.
            empty.setVisibility(images.size() == 0 ? View.VISIBLE : View.GONE);
        }
        loaded = true;
    }

    @Override
    public final String toString() {
        return host.toString();
    }
}
