package media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.milalia.eptt.jcommon.Debugger

/**
 * Saves a message image to the device's pictures (the media store), for the image viewer's save
 * and share actions and the keypad image loader.
 */
object MediaSaver {
    private const val TAG = "MSAV"

    /**
     * Writes the bitmap as a PNG into a new media store image and reports the outcome to
     * onResult. Returns the new image's uri, or null when it could not be written (the empty row
     * is then removed again).
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, onResult: (Boolean) -> Unit): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val written = uri != null && try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            Debugger.w(TAG, "saveBitmap failed: $e")
            false
        }
        if (!written && uri != null) {
            resolver.delete(uri, null, null)
        }
        Debugger.i(TAG, "saveBitmap written=$written")
        onResult(written)
        return if (written) uri else null
    }
}
