package app.fragment.listeners

import androidx.activity.result.contract.ActivityResultContracts

/** The gallery pick of the image picker: any number of images of a MIME type, as content uris. */
typealias PickImageContract = ActivityResultContracts.GetMultipleContents
