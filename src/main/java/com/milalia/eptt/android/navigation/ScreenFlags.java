package com.milalia.eptt.android.navigation;

/** The traits an ESChatScreen is declared with, one bit each. */
final class ScreenFlags {
    static final int TAB = 1;
    static final int ROOT = 2;
    static final int SAVE_VIEW = 4;
    static final int HIDES_TOOLBAR = 8;
    static final int SOFT_KEY = 16;
    static final int OVERRIDES_BACK = 32;

    private ScreenFlags() {
    }
}
