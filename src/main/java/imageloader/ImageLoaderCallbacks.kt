package imageloader

import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.imagepicker.ImagePickerLoaderObserver
import com.milalia.eptt.android.fragment.ImagePickerFragment

/**
 * The image picker's loader callbacks: its loader is the picker's query of the device's images,
 * and each result fills the picker's gallery.
 */
interface ImageLoaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> {
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
        (this as ImagePickerFragment).createImageQuery()

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        ImagePickerLoaderObserver(loader, this).onChanged(data)
    }

    /** The cursor is gone: the gallery keeps only its camera tiles. */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        (this as ImagePickerFragment).imagesAdapter.run {
            imageUris = emptyList()
            notifyDataSetChanged()
        }
    }
}
