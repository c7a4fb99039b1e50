package com.milalia.eptt.android.util.messaging

/**
 * Which end of a conversation a page of messages was loaded at: UP for older messages put before
 * the loaded ones, DOWN for newer messages put after them. When the list grows past its largest
 * page, the other end is trimmed.
 */
enum class PagingDirection {
    UP,
    DOWN,
}
