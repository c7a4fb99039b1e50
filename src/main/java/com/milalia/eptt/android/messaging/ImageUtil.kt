/*
 * Shrinks a bitmap until its JPEG encoding fits under a size limit, and separately publishes image
 * view states to collectors. resizeImage measures the JPEG size, then runs up to ten passes that
 * each scale the original image by a smaller factor and measure again, stopping early when the
 * size fits or cancellation is set. A shared scalingCancelled flag is read before each pass and
 * again at the end. When it is set, the caller gets null instead of a bitmap. The numbered form
 * steps run only when the platform flags report a compact layout.
 */
package com.milalia.eptt.android.messaging

import android.graphics.Bitmap
import app.state.NamedState
import com.milalia.eptt.jcommon.Debugger
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ui.tunable.PlatformFlags

class ImageUtil(
    private val appScope: CoroutineScope,
    private val uiTunable: PlatformFlags
) {
    /**
     * Stays set until setCancelScaling(false), so every later resizeImage call also returns null.
     */
    var scalingCancelled = false
    val imageViewStates = MutableSharedFlow<NamedState>()

    fun setCancelScaling(cancelScaling: Boolean) {
        Debugger.v(TAG, "imageScaling cancelScaling: $scalingCancelled -> $cancelScaling")
        scalingCancelled = cancelScaling
    }

    /**
     * Returns the last scaled bitmap, or the input when no pass produced one, or null when
     * cancelled; a null input returns null.
     */
    fun resizeImage(imageBitmap: Bitmap?): Bitmap? {
        Debugger.i(TAG, "resizeImage start")
        var resizedBitmap: Bitmap? = null

        imageBitmap?.let { image ->

            val width = image.width
            val height = image.height
            // Feeds the shrink factor below: the larger the in-memory size is compared with
            // maxSize, the harder the first pass shrinks.
            val byteCount = image.allocationByteCount
            // Determine how much to scale down the image
            val percentage: Double =
                min(width.toDouble(), height.toDouble()) / hypot(
                    width.toDouble(),
                    height.toDouble()
                )

            // Target JPEG size in bytes: 1024 * 1024, the same unit the log lines divide by.
            val maxSize = 1048576

            //step1
            val formStep1 = ResizeImageAction1(this)
            // The form steps are built on every call but invoked only in compact layout.
            if (uiTunable.hasCompactLayout) {
                formStep1()
            }

            // If the JPEG encoding fails this is -1, which is never above maxSize, so the loop
            // does not run and the original is returned.
            var desiredSize = getJpegSize(image)
            val formStep2 = ResizeImageAction2(this)
            if (uiTunable.hasCompactLayout) {
                formStep2()
            }

            Debugger.i(
                TAG,
                "resizeImage loop start width=$width height=${height} MBs=${
                    desiredSize.div(
                        1024 * 1024
                    )
                } "
            )

            var count = 0
            //step3
            val formStep3 = ResizeImageAction3(Ref.IntRef().apply { element = desiredSize }, this)
            if (uiTunable.hasCompactLayout) {
                formStep3()
            }
            while (desiredSize > maxSize && count < 10) {
                if (scalingCancelled || (scalingCancelled && uiTunable.hasCompactLayout)) {
                    break
                }
                // Example: 3000x4000 gives percentage 3000/5000 = 0.6; with byteCount 48,000,000,
                // pass 0 gives p = 1 - 0.978 * 0.6 ≈ 0.413 and pass 1 gives p ≈ 0.383, so each
                // pass removes a further 0.05 * percentage.
                val p = 1.0 - (count * 0.05 + (byteCount.toDouble() - maxSize) / byteCount) * percentage
                // Each pass scales the original image, not the previous result; a p at or below
                // zero skips the pass.
                val resizedWidth = width * p
                val resizedHeight = height * p
                Debugger.i(
                    TAG,
                    "resizeImage loop before count=$count width=$width height=${height} MBs=${
                        desiredSize.div(
                            1024 * 1024
                        )
                    } percentage=$p"
                )

                //Make the resized bitmap, if possible
                if (resizedWidth > 0 && resizedHeight > 0) {
                    try {
                        // Frees the previous pass's bitmap, never the caller's image.
                        resizedBitmap?.let { bmpToBeRecycled ->
                            //try to recycle the previous bitmap if the bitmap was resized and is not identical to original bitmap.
                            if (!bmpToBeRecycled.isRecycled && bmpToBeRecycled != image) {
                                bmpToBeRecycled.recycle()
                            }
                        }
                        // Cleared first, so if scaling throws, null is left rather than a recycled
                        // bitmap.
                        resizedBitmap = null
                        //Compressed size is used here to determine the desired new size.
                        resizedBitmap = Bitmap.createScaledBitmap(
                            image,
                            resizedWidth.toInt(),
                            resizedHeight.toInt(),
                            false
                        )

                        //Get desired size for next itteration
                        desiredSize = getJpegSize(resizedBitmap)

                        Debugger.i(
                            TAG,
                            "resizeImage loop after count=$count resized bitmap width=${resizedBitmap?.width} resized bitmap height=${resizedBitmap?.height} MBs=${
                                desiredSize.div(1024 * 1024)
                            }  percentage=$p"
                        )
                    } catch (e: Exception) {
                        // desiredSize is unchanged after a failure, so the next pass retries with
                        // a smaller p.
                        Debugger.e(
                            TAG,
                            "resizeImage exception=$e stacktrace=${e.stackTrace}"
                        )
                    }
                }

                count++
            }
            //step5
            val formStep5 = ResizeImageAction5(this)
            if (uiTunable.hasCompactLayout) {
                formStep5()
            }
            Debugger.i(
                TAG,
                "resizeImage :: FIN of image size MBs=${desiredSize.div(1024 * 1024)} count =${count}scalingCancelled =$scalingCancelled"
            )

        } ?: Debugger.i(TAG, "resizeImage null bitmap")

        if (scalingCancelled) {
            return null
        }
        return resizedBitmap ?: imageBitmap
    }

    /**
     * Encodes at JPEG quality 50 into memory and returns the byte count, or -1 for a null bitmap
     * or a failed encode.
     */
    private fun getJpegSize(imageBitmap: Bitmap?): Int {
        Debugger.i(TAG, "getJpegSize")
        val quality = 50
        return imageBitmap?.let { image ->
            try {
                val stream = ByteArrayOutputStream()
                // size in bytes of the image compressed as JPEG at the given quality
                image.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                val newSize = stream.toByteArray().size
                stream.close()
                newSize
            } catch (e: Exception) {
                Debugger.e(TAG, "getJpegSize Error getting jpeg size", e)
                -1
            }
        } ?: -1
    }

    internal fun emitImageViewState(viewState: NamedState) {
        Debugger.i(TAG, "emitImageViewState viewState = ${viewState.name}")
        // Returns before the emit; with no collectors the shared flow drops the state.
        appScope.launch {
            imageViewStates.emit(viewState)
        }
    }

    companion object {
        private const val TAG = "IU"
    }

}
