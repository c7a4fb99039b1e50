/*
 * When invoked, reports the search view type to the gallery adapter's image select listener.
 */
package com.milalia.eptt.android.adapter

import app.channellist.SearchViewType

class ImageGallerySearchAction(private val adapter: ImageGalleryAdapter): () -> Unit {
    override operator fun invoke() { adapter.imageSelectListener.invoke(SearchViewType.INSTANCE) }
}
