package com.milalia.eptt.android.viewmodel

import android.net.Uri
import java.util.ArrayList

/**
 * Returns the repo's processed list, which processMessageEvent stores as messageIds.
 */
internal suspend fun MessageComposeViewModel.processRemainingImages(uris: ArrayList<Uri>): ArrayList<String> {
    return messRepo.processImages(uris)
}
