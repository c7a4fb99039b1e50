package com.milalia.eptt.android.adapter

import android.content.Context
import app.channellist.DividerViewType
import callback.ActionCallback

/**
 * ImageGalleryAdapter under the parameter names ImagePickerFragment passes: a tap on the camera
 * tile (the first row's action hands DividerViewType) or on the gallery tile reaches
 * imageLongClickListener as a ClickedView, every image tap reports the selection count, and an
 * image that can't be read asks for the max-level message.
 */
fun ImageGalleryAdapter(
    context: Context,
    showCameraTile: Boolean,
    showGalleryTile: Boolean,
    imageLongClickListener: (ClickedView) -> Unit,
    selectionCountListener: (Int) -> Unit,
    maxLevelMessage: () -> Unit
): ImageGalleryAdapter = ImageGalleryAdapter(
    context,
    showCameraTile,
    showGalleryTile,
    functions.Function1<Any?, Unit> { kind ->
        imageLongClickListener(if (kind is DividerViewType) ClickedView.Camera else ClickedView.Gallery)
    },
    functions.Function1<Int, Unit> { count -> selectionCountListener(count) },
    ActionCallback { maxLevelMessage() }
)
