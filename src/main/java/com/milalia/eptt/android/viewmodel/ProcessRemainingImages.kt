package com.milalia.eptt.android.viewmodel

import android.net.Uri
import java.util.ArrayList

/**
 * The images after the first, each prepared for sending (the helper's processMultipleImages skips
 * the first, which processMessageEvent sends in the record itself).
 */
internal suspend fun MessageComposeViewModel.processRemainingImages(uris: ArrayList<Uri>): ArrayList<String> {
    return sendImageHelperImpl.processMultipleImages(uris)
}
