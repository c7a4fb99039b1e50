/*
 * When invoked, reports the divider view type to the gallery adapter's image select listener.
 */
package com.milalia.eptt.android.adapter

import app.channellist.DividerViewType

class ImageGalleryDividerAction(private val adapter: ImageGalleryAdapter): () -> Unit {
    override operator fun invoke() { adapter.imageSelectListener.invoke(DividerViewType.INSTANCE) }
}
