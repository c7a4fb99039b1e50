package com.milalia.eptt.android.adapter

import app.channellist.SearchViewType

class ImageGallerySearchAction(private val adapter: ImageGalleryAdapter): cd.a_2<Unit> {
    /**
     * The image select listener receives SearchViewType as the kind.
     */
    override operator fun invoke() { adapter.imageSelectListener.invoke(SearchViewType.INSTANCE) }
}
