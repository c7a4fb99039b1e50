package com.bumptech.glide.manager;

/**
 * Glide's first-frame waiter as the request manager lookup calls it before a fragment's request
 * manager is made. Its job, holding hardware bitmaps back until an activity has drawn its first
 * frame, only applies when hardware bitmaps are enabled; this app leaves them off, so, like Glide's
 * own DoNothingFirstFrameWaiter, there is nothing to register.
 */
public final class f_2 {
    public void b() {
    }
}
