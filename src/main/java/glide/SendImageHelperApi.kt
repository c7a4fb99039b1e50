package glide

import android.net.Uri
import java.util.ArrayList

/**
 * Prepares the images a message sends: each one resized, turned upright and Base64-encoded off the
 * caller's thread. SendImageHelper is the one implementation.
 */
interface SendImageHelperApi {
    suspend fun processImage(uri: Uri): String?

    suspend fun processMultipleImages(imageUris: ArrayList<Uri>): ArrayList<String>
}
