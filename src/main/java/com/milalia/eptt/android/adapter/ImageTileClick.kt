/*
 * Toggles the selection of a gallery image tile and then reports the selection count through
 * imageLongClickListener. The index is shifted back by one for each camera item shown, e.g. index
 * 3 with both camera items gives image position 1. An image whose uri cannot be accessed is not
 * selected, and cameraClickListener is called instead.
 */
package com.milalia.eptt.android.adapter

import android.view.View

import util.AlertUtils

class ImageTileClick(private val adapter: ImageGalleryAdapter): (View, Int) -> Unit {
    override operator fun invoke(view: View, index: Int) {
        val imageAdapter = adapter
        val tile = view
        val position = index
        val pos = position - (if (imageAdapter.showTrailingCameraItem) 1 else 0) - (if (imageAdapter.showLeadingCameraItem) 1 else 0)
        if (imageAdapter.selectedPositions.contains(pos)) {
            tile.visibility = View.GONE
            imageAdapter.selectedPositions.remove(pos)
        } else {
            val uri = imageAdapter.imageUris[pos]
            if (!AlertUtils.canAccessUri(imageAdapter.context, uri)) {
                imageAdapter.cameraClickListener()
            } else {
                tile.visibility = View.VISIBLE
                imageAdapter.selectedPositions.add(pos)
            }
        }
        imageAdapter.imageLongClickListener(imageAdapter.selectedPositions.size)
    }
}
