/*
 * Turns image Uris into Base64-encoded JPEG strings for sending, as extensions on SendImageHelper.
 * processImage decodes the image and resizes it through imageUtil. It then reads an orientation
 * value from a second stream, rotates the bitmap to match, compresses it and encodes it. Along the
 * way it leaves its intermediate results in the helper's bitmap, index and imageBytes fields.
 * processMultipleImages runs processImage over a list and keeps only distinct, non-null results.
 */
package com.milalia.eptt.android.images

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import l1.g_2
import logging.Logger2

private const val TAG = "SMH"

suspend fun SendImageHelper.processImage(imageUri: Uri): String? {
    val selectedImage = imageUri
    var bitmap: Bitmap? = null
    var originalBitmap: Bitmap? = null
    val cxt: Context = this.cxt
    val cr: ContentResolver = cxt.contentResolver
    bitmap = if (selectedImage != null) {
        // return the resized bitmap
        var imageStream: InputStream? = null
        try {
            val options = BitmapFactory.Options()
            imageStream = cr.openInputStream(selectedImage) // It's an InputStream
            options.inJustDecodeBounds = false
            originalBitmap = BitmapFactory.decodeStream(imageStream, null, options)
            imageStream?.close()
            // The resized bitmap becomes the value of the try, and any exception while opening or
            // decoding the stream yields null instead.
            imageUtil.resizeImage(originalBitmap)
        } catch (e: Exception) {
            Debugger.e("IU", "loadBitmap Error loading image", e)
            null
        } finally {
            try {
                imageStream?.close()
            } catch (e: IOException) {
                DebugLogger.exception(e)
            }
        }
    } else {
        null
    }
    // Stored on the helper so that the later steps and callers read the same bitmap.
    this.bitmap = bitmap
    Debugger.i(TAG, " bitmapDimensions height=" + this.bitmap?.height + " width=" + this.bitmap?.width)
    var orientation = -1
    var inputStream: InputStream? = null
    try {
        // A fresh stream is opened because decoding consumed the first one, and orientation stays
        // -1 if it can't be read, which maps to no rotation.
        inputStream = cr.openInputStream(selectedImage)
        if (inputStream != null) {
            orientation = g_2(inputStream).c()
        }
    } catch (e: IOException) {
        DebugLogger.exception(e)
    } finally {
        inputStream?.let {
            try {
                it.close()
            } catch (e: IOException) {
                DebugLogger.exception(e)
            }
        }
    }

    index = orientation
    Logger2.appendAndLog(StringBuilder("current image orientation "), index, TAG)
    var fixedBitmap: Bitmap? = this.bitmap
    // Cleared first so that a missing bitmap or a failed compression returns null rather than the
    // bytes of an earlier image.
    imageBytes = null
    if (fixedBitmap != null) {
        var rotationAngle = 0.0f
        // EXIF orientation to rotation degrees
        rotationAngle = when (index) {
            3 -> 180.0f
            6 -> 90.0f
            8 -> 270.0f
            else -> 0.0f
        }
        if (rotationAngle != 0.0F) {
            val matrix = Matrix()
            matrix.setRotate(rotationAngle)
            // For 90 or 270 degrees the width and height swap, so 400x300 becomes 300x400, and
            // filtering is turned on.
            fixedBitmap = Bitmap.createBitmap(
                fixedBitmap, 0, 0, fixedBitmap.width, fixedBitmap.height, matrix, true
            )
        }

        imageBytes = try {
            val baos = ByteArrayOutputStream()
            // 50 is the JPEG quality
            fixedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and every 3 input bytes become 4
            // characters.
            Base64.encode(baos.toByteArray(), Base64.URL_SAFE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    Debugger.i(TAG, "processImage image resizing done sending")
    return imageBytes?.let { String(it) }
}

suspend fun SendImageHelper.processMultipleImages(images: ArrayList<Uri>): ArrayList<String> {
    val outputList = arrayListOf<String>()
    for(img in images.drop(1)) {
        // Identical encoded strings are added only once, and null results are skipped.
        val data = processImage(img) as String?
        if(data != null && !outputList.contains(data)) {
            Debugger.i(TAG, "adding the image")
            outputList.add(data)
        }
    }
    return outputList
}
