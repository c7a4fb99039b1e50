package imageloader

import android.database.Cursor
import androidx.loader.app.LoaderManager

/** The loaders of one screen (its LoaderManager); the image picker runs one, its image query. */
class ImageLoaders(private val manager: LoaderManager) {
    /** Starts loader 0 with the callbacks, or hands them the result it already has. */
    fun initLoader(callbacks: LoaderManager.LoaderCallbacks<Cursor>) {
        manager.initLoader(0, null, callbacks)
    }
}
