package imagequery

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

/** The image picker's query of the device's images (the projection's columns), newest first. */
class ImageQuery(context: Context, uri: Uri, projection: Array<String>) :
    CursorLoader(context, uri, projection, null, null, "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC")
