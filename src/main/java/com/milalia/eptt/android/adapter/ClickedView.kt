package com.milalia.eptt.android.adapter

/** The image gallery's tiles that are not images: the camera and the system gallery. */
sealed class ClickedView {
    object Camera : ClickedView()

    object Gallery : ClickedView()
}
