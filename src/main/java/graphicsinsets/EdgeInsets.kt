package graphicsinsets

/** The left, top, right and bottom insets of one inset type: androidx.core's Insets. */
typealias EdgeInsets = androidx.core.graphics.Insets
