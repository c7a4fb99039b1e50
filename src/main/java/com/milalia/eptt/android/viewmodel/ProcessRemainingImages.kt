package com.milalia.eptt.android.viewmodel

import android.net.Uri
import java.util.ArrayList

/**
 * Returns the processed (scaled, stored) paths of the images, which processMessageEvent sends after
 * the first one.
 */
internal suspend fun MessageComposeViewModel.processRemainingImages(uris: ArrayList<Uri>): ArrayList<String> {
    return sendImageHelperImpl.processMultipleImages(uris)
}
